/*
 * Lets a user enter a reason for refusing a refund and posts it for the order id taken from the
 * starting intent. The button checks that the reason is not empty, then submit sends it through
 * the base class's POST helper. That helper hands the reply to responseSucceed. On success the
 * screen broadcasts a refresh and closes; otherwise it stays open and shows the server's hint.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.common.broadcast.BroadcastManager;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityRefuseRefundBinding;

public class ActivityRefuseRefund extends BaseActivity implements IHttpRequest {

    private ActivityRefuseRefundBinding binding;

    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_refuse_refund);
        id = getIntent().getStringExtra("id");
        initToolBar(binding.toolbar, "拒绝退款");
        initClick();
    }

    private void initClick() {
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.et.getText().toString().equals("")) {
                    Toast("请输入拒绝退款理由");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("id", id);
        formEncodingBuilder.add("remark", binding.et.getText().toString());
        formEncodingBuilder.add("token", UserUntil.getToken(context));
        // Request code 0 and the null arguments come back as what and obj in responseSucceed,
        // which ignores them.
        httpPostRequset(this, "apps/merchantsOrder/refundRefuse", formEncodingBuilder, null, null, 0);
    }

    @Override
    public void responseSucceed(int what, String result, Object obj) {
        try {
            JSONObject resultObject = new JSONObject(result);
            if (resultObject.getString("code").equals("40000")) {
                Toast(resultObject.getString("hint"));
                Intent intent = new Intent();
                intent.putExtra("flag", "true");
                // The "FRAGMENT_REFRESH" broadcast, carrying flag "true", lets listening screens
                // reload before this one finishes.
                BroadcastManager.getInstance(context).sendBroadcast("FRAGMENT_REFRESH", intent);
                finish();
            } else {
                Toast(resultObject.getString("hint"));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only printed, so the screen stays open with no
            // message.
            e.printStackTrace();
        }
    }
}
