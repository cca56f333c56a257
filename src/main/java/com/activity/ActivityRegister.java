/*
 * Registers a new account from a phone number, a password pair, an optional invite code and a
 * chosen job. An SMS code step is added only when the starting intent's "type" is "1". The
 * send-code button checks the phone, resets the countdown state and calls getCode. When the SMS
 * request succeeds, getTime starts a background thread that posts messages to handler, so the
 * button label counts down on the main thread. The job picker's result is stored by
 * onActivityResult, and the register button checks the fields before registerRequest saves the
 * returned token and closes the screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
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
import org.obvaren.bralelor.databinding.ActivityRegisterBinding;

public class ActivityRegister extends BaseActivity {
    private ActivityRegisterBinding binding;
    /**
     * 1 means the matching password field is masked and 0 means it shows plain text; see1 and see2
     * flip these values.
     */
    private int isEye1 = 1;
    private int isEye2 = 1;
    private String type = "";
    private boolean flag = true;
    /**
     * Seconds left on the send-code countdown; the countdown thread writes it and handler reads it
     * for the label.
     */
    private int time = 60;
    /**
     * Kept so getTime can tell whether a countdown is still running.
     */
    private Thread timeThread;

    private String captcha = "";
    private String jobid = "";
    private String jobname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initToolBar();
        binding.linejob.setVisibility(View.GONE);
        binding.registerRepeatInvite.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        // Only type "1" keeps the code field, its divider and the send button; the same test later
        // decides whether a captcha is required and sent. The intent must carry "type", because a
        // null value would fail here.
        if (!type.equals("1")) {
            binding.registerCodeview.setVisibility(View.GONE);
            binding.registerCodeline.setVisibility(View.GONE);
            binding.registerSendcode.setVisibility(View.GONE);
        }
        initClick();
    }

    @Override
    protected void onDestroy() {
        flag = false;
        // Clearing flag ends the loop after its current sleep, and removing queued messages stops
        // handler from updating views of the destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initClick() {
        binding.linejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ids", jobid);
                bundle.putString("name", jobname);
                // Both the row and the button open the job picker with request code 101, and the
                // result arrives in onActivityResult.
                StartActivityForResult(ActivityJobCatrgory.class,101);
            }
        });
        binding.chooseJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ids", jobid);
                bundle.putString("name", jobname);
                StartActivityForResult(ActivityJobCatrgory.class,101);
            }
        });

        binding.registerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Making the container focusable and requesting focus pulls focus off the text
                // fields when the background is touched.
                binding.registerView.setFocusable(true);
                binding.registerView.setFocusableInTouchMode(true);
                binding.registerView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                // Returning false leaves the touch unconsumed, so normal handling still runs.
                return false;
            }
        });
        binding.registerSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUntil.isEmpty(binding.registerPhone.getText().toString())) {
                    if (CommonUntil.isPhone(binding.registerPhone.getText().toString())) {
                        // Resetting time and flag before the request gives a fresh 60-second
                        // count; if an earlier countdown thread is still alive, getTime keeps it
                        // and that thread continues from the reset value.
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
        binding.registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CommonUntil.onClick() returns true, this click is dropped before any check.
                if (CommonUntil.onClick()) {
                    return;
                }
                captcha = binding.registerCode.getText().toString();
                String code = binding.registerPwd.getText().toString();
                String repeatCode = binding.registerRepeatPwd.getText().toString();
                // jobname is read again from the button text at submit time, while jobid changes
                // only when the picker returns.
                jobname = binding.chooseJob.getText().toString();
                // Checks stop at the first failure: phone format, captcha when type is "1",
                // non-empty password, at least 6 characters, then equal to the repeat field. For
                // example, "12345" fails on length even when both fields match.
                if (!CommonUntil.isPhone(binding.registerPhone.getText().toString())) {
                    Toast("请输入正确的手机格式");
                } else {
                    if (type.equals("1") && (CommonUntil.isEmpty(captcha))) {
                        Toast("验证码不能为空");
                    } else {
                        if (CommonUntil.isEmpty(code)) {//密码为空
                            Toast("密码不能为空");
                        } else {
                            if (code.length() < 6) {
                                Toast("密码长度不能少于6位");
                            } else {
                                if (code.equals(repeatCode)) {
                                    registerRequest();
                                } else {
                                    Toast("两次密码不一致");
                                }


                            }
                        }
                    }
                }
            }
        });
        // Sets up the agreement link view with the app colour and the user and privacy agreement
        // pages.
        binding.protocol.init(getResources().getColor(R.color.app_home_color),
                "http://agreement.example/?g=app&m=agreement&a=detail&linkid=link-user-agreement&appsign=1&code=bralelor",
                "http://agreement.example/?g=app&m=agreement&a=detail&linkid=link-privacy-agreement&appsign=1&code=bralelor");
        binding.see1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEye1 == 1) {
                    // isEye1 == 1 means the field is currently masked.
                    binding.registerPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap.closeeye);
                    isEye1 = 0;
                } else if (isEye1 == 0) {
                    // Restores masking; the text class is combined with the password variation so
                    // the field hides characters again.
                    binding.registerPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap.openeyes);
                    isEye1 = 1;
                }
            }
        });
        binding.see2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEye2 == 1) {
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.closeeye);
                    isEye2 = 0;
                } else if (isEye2 == 0) {
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.openeyes);
                    isEye2 = 1;
                }
            }
        });
    }

    private void registerRequest() {
        FormEncodingBuilder builder = new FormEncodingBuilder();

        builder.add("mphone", binding.registerPhone.getText().toString().trim());
        builder.add("password", binding.registerPwd.getText().toString().trim());
        builder.add("repassword", binding.registerRepeatPwd.getText().toString().trim());
        builder.add("invite", binding.registerInvite.getText().toString().trim());
        builder.add("profession", jobid);
        builder.add("profession_name", jobname);

        if (type.equals("1")) {
            // The captcha is sent only when the code step is shown.
            builder.add("captcha", captcha);
        }

        Call call = getHttpCall("apps/register/register", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络连接失败,请稍后重试");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                // The response carries the session token, so it is not logged
                try {
                    JSONObject jo = new JSONObject(result);
                    // optInt converts a numeric string, so code 40000 matches whether the server
                    // sends it as a number or as text.
                    if (jo.optInt("code") == 40000) {
                        Toast(jo.optString("hint"));
                        JSONObject jobj = jo.getJSONObject("list");
                        // The user is marked logged in and the token from the "list" object is
                        // saved before the screen closes.
                        UserUntil.Login(context);
                        UserUntil.setToken(context, jobj.optString("token"));
                        finish();
                    } else {
                        Toast(jo.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getCode() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("mphone", binding.registerPhone.getText().toString().trim());

        Call call = getHttpCall("apps/register/smsVerify", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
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
                        // The countdown starts only after the server accepts the SMS request, so a
                        // failed request leaves the button usable.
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
            // Checking and replacing timeThread under the lock stops two quick successes from
            // starting two countdown threads.
            if (timeThread != null && timeThread.isAlive()) {
                return;
            }
        timeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass shows the current time, waits a second, then decrements; once time has
                // reached 1 it asks handler to end instead. Starting from 60, the label reads 60
                // s, 59 s, down to 1 s, and about a second later the button is restored.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that has data is treated as a job choice, because the request and result
        // codes are not checked.
        if(data!=null){
            jobid = data.getExtras().getString("id");
            jobname = data.getExtras().getString("name");
            binding.chooseJob.setText(jobname);
        }
    }

    /**
     * Runs on the main thread, so the countdown thread changes views only through it. Message 1
     * shows the seconds and disables the button; message 2 restores the label, enables the button
     * again and clears flag to stop the loop.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.registerSendcode.setText(time + " s");
                binding.registerSendcode.setClickable(false);
            }
            if (msg.what == 2) {
                binding.registerSendcode.setText("获取验证码");
                binding.registerSendcode.setClickable(true);
                flag = false;
            }

        }
    };
}
