/*
 * Collects one star rating and a text for an order and posts them to apps/order/comment, together
 * with the shop id, the comma-joined product ids and the member's token. The screen closes once
 * the server answers "40000". submit checks only the text, so the rating is sent as whatever the
 * bar holds.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCommentBinding;

/**
 * 评价: the member rates an order ("id") of a shop ("companyid"): one score and one text for the
 * order's products ("productid", a list of product ids).
 */
public class ActivityComment extends BaseActivity implements IHttpRequest {

    private ActivityCommentBinding mBinding;
    private String mId = "";
    private String mCompanyId = "";
    /**
     * An empty default, so the joined product_id is "" when the caller passes no "productid".
     */
    private ArrayList<String> mProductIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        initToolBar(mBinding.toolbar, "发表评价");
        Bundle bundle = getIntent().getExtras();
        mId = bundle.getString("id");
        mCompanyId = bundle.getString("companyid");
        // Keeps the empty default when the key is missing.
        if (bundle.getStringArrayList("productid") != null) {
            mProductIds = bundle.getStringArrayList("productid");
        }
        mBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = mBinding.etContent.getText().toString().trim();
        if (content.equals("")) {
            Toast("请输入评价内容");
            return;
        }
        FormEncodingBuilder params = new FormEncodingBuilder();
        params.add("id", mId);
        params.add("company_id", mCompanyId);
        // Example: ["3", "7"] is sent as "3,7".
        params.add("product_id", TextUtils.join(",", mProductIds));
        // The rating is truncated to an int: 3.5 stars is sent as "3".
        params.add("praise", String.valueOf((int) mBinding.ratingbar.getRating()));
        params.add("content", content);
        params.add("token", UserUntil.getToken(context));
        startLoad(1);
        httpPostRequset(this, "apps/order/comment", params, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // The hint is shown on success and failure alike; only "40000" closes the screen.
            Toast(json.optString("hint"));
            if (json.optString("code").equals("40000")) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
