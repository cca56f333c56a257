/*
 * Resets the password for a phone number after an SMS code check, using the same send-code
 * countdown as registration. The send button checks the phone and calls getCode; when the SMS
 * request succeeds, getTime's thread drives the button label through handler. submit posts all
 * fields as entered and shows a loading indicator. The base class's POST helper then delivers the
 * reply to responseSucceed, which hides the indicator and closes the screen on success.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityResetPasswordBinding;

public class ActivityResetPassword extends BaseActivity implements IHttpRequest {
    private ActivityResetPasswordBinding mBinding;
    /**
     * flag keeps the countdown loop alive; time holds the seconds left and is reset to 60 before
     * each code request.
     */
    private boolean flag = true;
    private int time = 60;
    private Thread timeThread;

    private String captcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    @Override
    protected void onDestroy() {
        // Ending the loop and dropping queued messages stops the countdown from touching views
        // after the screen is gone.
        flag = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initClick() {
        mBinding.registerSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUntil.isEmpty(mBinding.registerPhone.getText().toString())) {
                    if (CommonUntil.isPhone(mBinding.registerPhone.getText().toString())) {
                        // As in registration, time and flag are reset before the code is
                        // requested; a countdown thread that is still running is kept and
                        // continues from 60.
                        time = 60;
                        flag = true;
                        getCode();
                    } else {
                        Toast("请输入正确的手机格式");
                    }
                } else {
                    Toast("请输入手机号码");

                }
            }
        });

        mBinding.submit.setOnClickListener(v -> {
            // No field is checked here, so the server decides on empty or mismatched values and
            // its hint is shown.
            submit();
        });
    }

    private void submit() {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("token",UserUntil.getToken(context));
        formEncodingBuilder.add("uid","1");
        formEncodingBuilder.add("mphone",mBinding.registerPhone.getText().toString());
        formEncodingBuilder.add("password",mBinding.loginPwdOld.getText().toString());
        formEncodingBuilder.add("captcha",mBinding.registerCode.getText().toString());
        formEncodingBuilder.add("new_psd",mBinding.loginPwdNew.getText().toString());
        formEncodingBuilder.add("again_new_psd",mBinding.loginPwdNewConfirm.getText().toString());
        // startLoad runs before the request so the indicator covers the round trip, and
        // responseSucceed calls stopLoad first.
        startLoad(1);
        httpPostRequset(this,"apps/login/reset_password",formEncodingBuilder,null,null,0);
    }

    @Override
    public void responseSucceed(int what, String result, Object obj) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            // optString turns a numeric code into text, so 40000 matches whether it arrives as a
            // number or a string.
            if (object.optString("code").equals("40000")){
                Toast(object.optString("hint"));
                finish();
            }else{
                Toast(object.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getCode() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("mphone", mBinding.registerPhone.getText().toString().trim());

        Call call = getHttpCall("apps/register/smsVerify", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                Toast("验证码发送失败,请检查网络");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == 40000) {
                        Toast("验证码已发送,请注意查收!");
                        // The countdown starts only once the server accepts the SMS request.
                        getTime();
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getTime() {
        synchronized (this) {
            // Under the lock, a countdown thread that is still alive prevents a second one from
            // starting.
            if (timeThread != null && timeThread.isAlive()) {
                return;
            }
        timeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Shows time, sleeps a second, and decrements while time is above 1, then sends
                // message 2. From 60, the label runs from 60 s to 1 s before the button is
                // restored.
                while (flag) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        timeThread.start();
        }

    }

    /**
     * Applies countdown updates on the main thread: message 1 shows the seconds and disables the
     * button; message 2 restores the label, enables the button again and clears flag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mBinding.registerSendcode.setText(time + " s");
                mBinding.registerSendcode.setClickable(false);
            }
            if (msg.what == 2) {
                mBinding.registerSendcode.setText("获取验证码");
                mBinding.registerSendcode.setClickable(true);
                flag = false;
            }

        }
    };
}
