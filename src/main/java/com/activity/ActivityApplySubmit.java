/*
 * Checks that a refund reason was entered, then posts it with the order id and the member's token
 * to apps/order/refund, and closes the screen once the server accepts it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityApplySubmitBinding;

/**
 * 申请退款: the member asks the shop to refund an order ("id"), giving a reason.
 */
public class ActivityApplySubmit extends BaseActivity implements IHttpRequest {

    private ActivityApplySubmitBinding mBinding;
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_submit);
        initToolBar(mBinding.toolbar, "申请退款");
        // The caller must start this screen with extras holding "id"; getExtras() is dereferenced
        // directly.
        mId = getIntent().getExtras().getString("id");
        mBinding.btnSubmit.setOnClickListener(v -> {
            // Trimming means a reason made only of spaces counts as empty and is refused before
            // any request.
            String reason = mBinding.etReason.getText().toString().trim();
            if (reason.equals("")) {
                Toast("请输入退款原因");
                return;
            }
            FormEncodingBuilder params = new FormEncodingBuilder();
            params.add("id", mId);
            params.add("reason", reason);
            params.add("token", UserUntil.getToken(context));
            // The loading indicator started here is stopped at the top of responseSucceed.
            startLoad(1);
            httpPostRequset(this, "apps/order/refund", params, null, null, 0);
        });
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // The hint is shown for both outcomes, so the server's message appears on success too;
            // only "40000" closes the screen.
            Toast(json.optString("hint"));
            if (json.optString("code").equals("40000")) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
