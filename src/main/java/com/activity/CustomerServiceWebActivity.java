/*
 * Loads one customer-service page into a WebView with JavaScript and DOM storage enabled. The back
 * key walks the page history before leaving the screen. Without a url from the intent, only a
 * toast is shown.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCustomerServiceWebBinding;

/**
 * 在线客服
 * Shows the customer-service page under "url" in a WebView. An empty url means the seller or
 * platform has no service page; the screen says so and shows nothing.
 */
public class CustomerServiceWebActivity extends BaseActivity {

    private ActivityCustomerServiceWebBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service_web);
        initToolBar(mBinding.toolbar, "在线客服");
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Every link the page follows loads in this same WebView instead of being handed to a
        // browser app.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            Toast("暂无客服");
        } else {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only at the first page does the key fall
        // through to the default, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
