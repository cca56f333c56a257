/*
 * Resets a password by SMS code, or shows contact details, depending on the "type" extra. With "1"
 * the code-and-new-password form is shown; any other value shows the contact view and fetches the
 * company phone and email. The send-code button starts a countdown thread and the SMS request. The
 * thread and the UI share `time` and `flag` through handler messages: 1 updates the label, 2
 * resets the button and stops the countdown, and 3 shows the contact details. Submitting checks
 * the phone, the code and the password length before posting, and a success reply closes the
 * screen. onDestroy clears `flag` and any pending messages.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.custom.CustomDialog;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityForgetpasswordBinding;

public class ActivityForgetPassword extends BaseActivity{
	private ActivityForgetpasswordBinding binding;
	/**
	 * Seconds left before the code can be sent again; it is reset to 60 on each send.
	 */
	private int time =60;
	/**
	 * For both eye toggles, 1 means the field is masked and 0 means it is shown.
	 */
	private int isEye=1;
	private int isEye2=1;
	private String type,captcha="",phone,email;
	/**
	 * Loop guard of the countdown thread; it is set true just before each new countdown.
	 */
	private boolean flag = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.activity_forgetpassword);
		initToolBar();
		type = getIntent().getStringExtra("type");
		if (type.equals("1")) {
			binding.forgetpwdNocodeview.setVisibility(View.GONE);
			binding.forgetpwdHavecodeview.setVisibility(View.VISIBLE);
		}else {
			binding.forgetpwdHavecodeview.setVisibility(View.GONE);
			binding.forgetpwdNocodeview.setVisibility(View.VISIBLE);
			// Only this mode loads the phone and email; the call dialog later dials that phone.
			getDefaultData();
		}
		initClick();
	}

	@Override
	protected void onDestroy() {
		flag = false;
		// With flag cleared the thread's loop exits, and removing queued messages stops late label
		// updates on the closing screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void initToolBar(){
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
	
	private void initClick(){
		binding.see2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isEye2==1) {
					// The visible-password input type shows the characters, and the closed-eye
					// icon means the next tap masks them again.
					binding.registerRepeatPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					binding.see2.setBackgroundResource(R.mipmap.closeeye);
					isEye2 = 0;
                }else if (isEye2==0) {
                	binding.registerRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                	binding.see2.setBackgroundResource(R.mipmap.openeyes);
                	isEye2 = 1;
				}
		
			}
		});
		
		binding.forgetpwdSendcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field and a badly formatted number get different messages; the
				// countdown starts only for a valid number.
				if (!CommonUntil.isEmpty(binding.forgetpwdPhone.getText().toString())) {
					if (CommonUntil.isPhone(binding.forgetpwdPhone.getText().toString())) {
						time = 60;
						flag = true;
						getTime();
						getCode();
					}else {
						Toast("请输入正确的手机格式");
					}
				}else {
					Toast("请输入手机号码");
				}
			}
		});
		
		binding.btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				captcha = binding.forgetpwdCode.getText().toString();
				String newPwd = binding.forgetpwdPwd.getText().toString();
				// The phone is checked again here because it can be edited after the code was
				// sent.
				if (!CommonUntil.isPhone(binding.forgetpwdPhone.getText().toString())){
					Toast("请输入正确的手机格式");
				}else if(CommonUntil.isEmpty(captcha)){
					Toast("验证码不能为空");
				}else if (CommonUntil.isEmpty(newPwd)){
					Toast("密码不能为空");
				} else if(newPwd.length()<6){
					Toast("密码长度不能少于6位");
				}else {
					updatePassword();
				}
			}
		});

		binding.phoneView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CustomDialog.Builder(context).setMessage("确定呼叫官方电话吗？")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Dials the phone loaded by getDefaultData into the phone field.
								CommonUntil.callPhone(context,phone);
								dialog.dismiss();
							}
						})
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
		});
		
		binding.see.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isEye==1) {
					binding.forgetpwdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					binding.see.setBackgroundResource(R.mipmap.closeeye);
					isEye = 0;
                }else if (isEye==0) {
                	binding.forgetpwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                	binding.see.setBackgroundResource(R.mipmap.openeyes);
                	isEye = 1;
				}
		
			}
		});
	}
	
	private void getCode(){
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("mphone",binding.forgetpwdPhone.getText().toString().trim());
		getHttpCall("apps/register/smsVerify",builder).enqueue(new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
					String result =response.body().string();
				Log(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// optInt gives 0 when "code" is missing or not a number, so such a reply shows
					// the hint instead.
					if (jsonObject.optInt("code")==40000) {
						Toast("验证码已发送,请注意查收!");
					}else {
						Toast(jsonObject.optString("hint"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Request request, IOException e) {
				Toast("网络连接失败,请稍后重试");
				// Message 2 resets the button at once and clears flag, so a failed send can be
				// retried without waiting out the countdown.
				handler.sendEmptyMessage(2);
			}
		});
	}

	// Counts down the resend button once per second until it can be clicked again
	public void getTime() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// flag is cleared by the handler on message 2 or when the screen is destroyed, so
				// the thread stops once either has happened.
				while (flag) {
					// The tick is sent before the sleep so the label shows the current value at
					// once. Example: "60 s", then "59 s" a second later, down to "1 s"; after the
					// next second message 2 is sent instead of a decrement.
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
		}).start();
	}
	
	/**
	 * Created during field setup on the main thread, so handleMessage runs on the UI thread and
	 * reads the time and flag values written by the countdown thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				binding.forgetpwdSendcode.setText(time + " s");
				// The button stays unclickable during the countdown, so no second countdown thread
				// can start from it.
				binding.forgetpwdSendcode.setClickable(false);
			}
			if (msg.what == 2) {
				binding.forgetpwdSendcode.setText("获取验证码");
				binding.forgetpwdSendcode.setClickable(true);
				flag = false;
			}
			if (msg.what == 3) {
				binding.phone.setText(phone);
				binding.email.setText(email);
				// An empty value hides its whole row instead of showing a blank label.
				if (email.equals("")) {
					binding.emailView.setVisibility(View.GONE);
				}
				if (phone.equals("")) {
					binding.phoneView.setVisibility(View.GONE);
				}
			}
		};
		
	};
	
	private void updatePassword(){
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("uid", "1");
		builder.add("mphone",binding.forgetpwdPhone.getText().toString().trim());
		builder.add("password",binding.forgetpwdPwd.getText().toString().trim());
		builder.add("repassword",binding.registerRepeatPwd.getText().toString().trim());
		// captcha was read from the code field when submit was clicked.
		builder.add("captcha",captcha);
		getHttpCall("apps/register/forgetPassword",builder).enqueue(new Callback() {
			@Override
			public void onResponse(Response response) throws IOException {
				String result = response.body().string();
				Log(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.optInt("code")==40000){
						// On success the server's hint is shown and the screen closes.
						Toast(jsonObject.optString("hint"));
						finish();
					}else{
						Toast(jsonObject.optString("hint"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				Toast("网络连接失败,请稍后重试");
			}
		});
	}
	
	private void getDefaultData(){
		// Called without form fields; a reply with code 40000 carries the contact details in its
		// "list" object.
		getHttpCall("apps/register/forgetPassword").enqueue(new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				String result = response.body().string();
				Log(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.optInt("code")==40000) {
						// getJSONObject and getString throw when a key is missing; the catch then
						// skips message 3, so the contact views are never filled.
						JSONObject object = jsonObject.getJSONObject("list");
						email = object.getString("companymail");
						phone = object.getString("companphone");
						// The fields are set on the callback thread, and message 3 applies them to
						// the views on the UI thread.
						handler.sendEmptyMessage(3);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Request request, IOException e) {
				
			}
		});
	}
}
