/*
 * Collects written feedback, shows a live character count, and posts the text with the user's
 * token to the opinion endpoint. The send button reads the text and calls getData, which rejects
 * blank or short input before building the form. The request runs asynchronously. A reply code of
 * "40000" sends message 1 to mHandler, which closes the screen; any other code shows the server's
 * hint.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import org.obvaren.bralelor.databinding.ActivityFeedbackBinding;

public class ActivityFeedBack extends BaseActivity{
	private  ActivityFeedbackBinding mBinding = null;
	
	/**
	 * Holds the last text read from the box; it is set on click and again in getData just before
	 * sending.
	 */
	private String feedback = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
		initToolBar(mBinding.toolbar);
		initClick();
	}
	

	private void initClick() {
		mBinding.editFeedback.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Refreshed after every edit, so 12 typed characters show "12/250".
				mBinding.number.setText(s.length()+"/250");
			}
		});
		mBinding.btnSendFeedback.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				feedback = mBinding.editFeedback.getText().toString();
				getData();
				Log("feedback:"+feedback);
			}
		});
	}
	

	private void getData() {
		Log("xx 字数  "+mBinding.editFeedback.getText().toString().length());
		// Trimming first means text made only of whitespace counts as empty.
		if (CommonUntil.isEmpty(mBinding.editFeedback.getText().toString().trim())) {
			Toast("请输入您的建议！");
			return;
		}
		// The length check uses the untrimmed text and rejects fewer than 10 characters, so 10 or
		// more are needed.
		if (mBinding.editFeedback.getText().toString().length()<10) {
    	    Toast("反馈建议应该不少于10字！");
			return;
		}
		feedback = mBinding.editFeedback.getText().toString();
		Log("feedback:"+feedback);
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("token",UserUntil.getToken(context));
		builder.add("content", feedback);
		// OkHttp runs these callbacks off the main thread, so closing the screen is handed to
		// mHandler.
		getHttpCall("apps/member/opinion", builder).enqueue(new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				String result = response.body().string();
				Log("feedback:"+result);
				JSONObject json;
				try {
					json = new JSONObject(result);
					if(json.getString("code").equals("40000")){
						// mHandler was created on the main thread, so finish runs there.
						mHandler.sendEmptyMessage(1);
						Toast(json.getString("hint"));
					}else{
						Toast(json.getString("hint"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onFailure(Request request, IOException e) {
				e.printStackTrace();
				// On a network failure the screen stays open with the text kept, so the user can
				// send again.
				Toast("网络异常，请稍后再试！");
			}
		});
		
	}


	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 1 is acted on; this class sends no other message.
			if (msg.what==1) {
				ActivityFeedBack.this.finish();
			}
		};
	};
}
