/*
 * Sends a merchant's reply to one product comment, whose id comes from the launching intent's "id"
 * extra. Tapping the button checks that the text is not empty, then posts the id, the text and the
 * stored token. responseSucceed shows the server's "hint" and closes the screen only when "code"
 * is "40000".
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductManageCommentReplyBinding;

/**
 * 商品管理---评价回复
 */
public class ActivityProductManageCommentReply extends BaseActivity implements IHttpRequest {
    private ActivityProductManageCommentReplyBinding binding = null;
    private String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_product_manage_comment_reply);
        // The id is read once here. If the extra is absent, getStringExtra returns null, which
        // replaces the "" default, and submit sends whatever is stored.
        id=getIntent().getStringExtra("id");
        initToolBar(binding.toolbar,"我的评价");
        initClick();
    }

    private void initClick() {
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; text made only of spaces passes and is
                // sent.
                if (binding.et.getText().toString().equals("")){
                    Toast("请输入我的评价");
                }else {
                    Log(id+"-----"+binding.et.getText().toString());
                    submit();
                }
            }
        });
    }

    private void submit() {
        FormEncodingBuilder body=new FormEncodingBuilder();
        body.add("id",id);
        body.add("content",binding.et.getText().toString());
        body.add("token",UserUntil.getToken(context));
        // Request code 0 is never checked in responseSucceed, which treats every reply to this
        // screen the same way.
        httpPostRequset(this,"apps/merchantsProduct/reply",body,null,null,0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object obj) {
        try {
            JSONObject jsonObject=new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")){
                Toast(jsonObject.getString("hint"));
                finish();
            }else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
