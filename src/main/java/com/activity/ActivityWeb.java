package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityWebBinding;

/**
 * 网页
 * Shows the page under "url" in a WebView, titled by the page. With flag "invitecode" it shows the
 * invite page of the member "uid" instead. Opened from the start-up ad ("guideurl" "guideurl"),
 * leaving it opens the home screen, as the other screens that ad leads to do.
 */
public class ActivityWeb extends BaseActivity {

    private ActivityWebBinding mBinding;
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initToolBar(mBinding.toolbar, "");
        mBinding.toolbar.setNavigationOnClickListener(v -> goBack());
        initWeb();
        String url = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            guideurl = bundle.getString("guideurl");
            if ("invitecode".equals(bundle.getString("flag"))) {
                url = "https://app.example/apps/member/inviteCode?uid=" + bundle.getString("uid");
            } else if (bundle.getString("url") != null) {
                url = bundle.getString("url");
            }
        }
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }
    }

    private void initWeb() {
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links stay in this WebView instead of going to another app.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mBinding.toolbar.setTitle(title);
            }
        });
    }

    private void goBack() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return;
        }
        if ("guideurl".equals(guideurl)) {
            StartActivity(ActivityMainHome.class);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
