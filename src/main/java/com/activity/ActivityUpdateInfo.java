/*
 * Either edits one profile value or submits a real-name check, chosen by the request code that
 * onCreate reads, and hands the result to the caller through setResult. onCreate sets up the form
 * for the mode. save validates the input and then either returns at once or posts the name and
 * card to the server. A success reply is passed through mHandler to the main thread, which marks
 * the member verified and calls back. The name and card fields hold the last trimmed input so that
 * back can put them into the result intent.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityUpdateInfoBinding;

/**
 * 修改资料
 * "requestCode" 2 edits one value (a name, an e-mail address), shown under "title" and starting
 * from "name", and hands it back under "name". "requestCode" 3 is the real-name verification: the
 * real name and ID card number go to the server, and once it accepts them the member counts as
 * verified and both come back under "name" and "card".
 */
public class ActivityUpdateInfo extends BaseActivity {

    private ActivityUpdateInfoBinding mBinding;
    /**
     * Stays 2 when the extra is missing. Any value other than 3 behaves as the plain edit mode.
     */
    private int requestCode = 2;
    private String name = "";
    private String card = "";

    /**
     * Server replies arrive on the OkHttp callback thread. This Handler is created on the main
     * thread, so the verified-state update and the finishing run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                UserUntil.setAuthentication(context, "1");
                back();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_info);
        Bundle bundle = getIntent().getExtras();
        String title = "";
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode", 2);
            title = bundle.getString("title", "");
            name = bundle.getString("name", "");
        }
        initToolBar(mBinding.toolbar, title);
        if (requestCode == 3) {
            mBinding.etName.setHint("请输入真实姓名");
            mBinding.etCard.setVisibility(View.VISIBLE);
            mBinding.btnSave.setText("提交认证");
        } else {
            // For example, a title of 修改邮箱 gives the hint 请输入邮箱. The current value is prefilled
            // with the cursor placed at its end.
            mBinding.etName.setHint("请输入" + title.replace("修改", ""));
            mBinding.etName.setText(name);
            mBinding.etName.setSelection(name.length());
        }
        mBinding.btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        name = mBinding.etName.getText().toString().trim();
        // Input that is empty after trimming is refused in both modes.
        if (CommonUntil.isEmpty(name)) {
            Toast("内容不能为空");
            return;
        }
        if (requestCode != 3) {
            back();
            return;
        }
        card = mBinding.etCard.getText().toString().trim();
        // Only the length is checked: 15 or 18 characters pass, and 17 characters, for instance,
        // is refused.
        if (card.length() != 15 && card.length() != 18) {
            Toast("请输入正确的身份证号");
            return;
        }
        // The loading indicator is stopped again in both callbacks.
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("name", name);
        builder.add("card", card);
        getHttpCall("apps/member/authentication", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // The reply's hint is shown whatever the code is. Only code 40000 counts as
                    // accepted and leads on to finishing.
                    Toast(json.optString("hint"));
                    if (json.optString("code").equals("40000")) {
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON leaves the screen open with no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * In edit mode only name is returned. card is added only after a verification the server
     * accepted.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        if (requestCode == 3) {
            intent.putExtra("card", card);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
