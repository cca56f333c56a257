/*
 * Shows a company's contact details from the server in read-only fields, and lets the user dial
 * either phone number or open the website. onCreate binds the layout and reads the company id and
 * head-image URL from the extras. It then starts the asynchronous fetch, locks the text fields and
 * wires the click listeners. The fetch callback runs off the main thread, so it stores the "list"
 * object in jsonObject and posts message 1; mHandler then fills the views on the main thread.
 * Editing is handed to ActivityApplyCompany through a button that the fetch result makes visible
 * when edit_code is 40012.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyContactMyBinding;

public class ActivityCompanyContactMy extends BaseActivity {

	private ActivityCompanyContactMyBinding mBinding=null;
	/**
	 * Sent both in the GET query and in the edit form; it stays "" when the activity is started
	 * without extras.
	 */
	private String mCompanyId="";
	/**
	 * Written on the network thread just before message 1 is posted, so the handler reads it only
	 * after it has been set.
	 */
	private JSONObject jsonObject;
	/**
	 * Created during construction on the main thread, so handleMessage runs on the UI thread; only
	 * what == 1 is acted on.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			if(msg.what==1){
				if(jsonObject.optString("edit_code").equals("40012")){
					mBinding.toButton.setVisibility(View.VISIBLE);
				}
				// optString returns "" for a missing key as well as an empty one, so either case
				// falls back to the bundled background.
				if(jsonObject.optString("bgimg").equals(""))
					mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
				else
					LoadImage(mBinding.ivImage,jsonObject.optString("bgimg"));
				// The company name fills both the editable field and the header title.
				mBinding.etCompanyName.setText(jsonObject.optString("name"));
				mBinding.tvName.setText(jsonObject.optString("name"));
				mBinding.etAddress.setText(jsonObject.optString("address"));
				mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
				mBinding.etPhone1.setText(jsonObject.optString("subphone"));
				mBinding.etPhone2.setText(jsonObject.optString("telephone"));
				mBinding.etWinxin.setText(jsonObject.optString("wechat"));
				mBinding.etWebsite.setText(jsonObject.optString("site"));
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before initToolBar and initBundle, because initBundle loads the
		// head image into mBinding.ivHead.
		mBinding=DataBindingUtil.setContentView(this, R.layout.activity_company_contact_my);
		initToolBar(mBinding.toolbar);
		// Must run before initData so that the request carries the id passed in the extras.
		initBundle();
		initData();
		// TYPE_NULL lets the fields show the fetched text without bringing up a keyboard.
		initEtTYPE_NULL();
		initClick();
	}


	private void initData() {
		// GET request with the id and token in the query string; the callback runs on OkHttp's
		// background thread.
		getHttpCall("apps/company/contact?id="+mCompanyId+"&token="+UserUntil.getToken(context)).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String res=response.body().string();
				Log(res);
				try {
					JSONObject job=new JSONObject(res);
					// Only code 40000 updates the screen; any other code, or a body that is not
					// JSON, leaves the fields as they were.
					if(job.optString("code").equals("40000")){
						jsonObject = job.optJSONObject("list");
						// Views cannot be touched from this thread, so the update is posted to
						// mHandler.
						mHandler.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initClick() {

		mBinding.llWebsite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text must contain "http"; a bare domain without a scheme does nothing, while
				// a full address opens ActivityWeb with it as "url".
				if(mBinding.etWebsite.getText().toString().trim().contains("http")){
					Bundle bundle=new Bundle();
					bundle.putString("url",mBinding.etWebsite.getText().toString().trim());
					StartActivity(ActivityWeb.class,bundle);
				}
			}
		});

		// Both phone rows go through setPhone, which ignores empty numbers.
		mBinding.llPhone1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPhone(mBinding.etPhone1.getText().toString().trim());
			}
		});

		mBinding.llPhone2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPhone(mBinding.etPhone2.getText().toString().trim());
			}
		});

		mBinding.relayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUntil.isKeyboard(context,mBinding.etCompanyName);
			}
		});

		// Opens the apply screen in editable mode for this company id, with an empty company_apply
		// value.
		mBinding.toButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle=new Bundle();
				bundle.putBoolean("editable",true);
				bundle.putString("cid",mCompanyId);
				bundle.putString("company_apply","");
				StartActivity(ActivityApplyCompany.class,bundle);

			}
		});
	}

	/**
	 * An empty number returns before any dialog appears. The dialog's "confirm" label is on the
	 * negative button, which is the one that dials; the positive "cancel" button only dismisses.
	 */
	private void setPhone(final String string){
		if(string.equals(""))
			return;
		new CustomDialog.Builder(context)
				.setMessage("确定拨打电话吗？")
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						CommonUntil.callPhone(context,string);
						dialog.dismiss();
					}
				}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	/**
	 * Posts all seven field values plus the id and token as a form, and shows the server's hint
	 * whatever code comes back.
	 */
	private void editData(){

		FormEncodingBuilder formEncodingBuilder=new FormEncodingBuilder();
		formEncodingBuilder.add("id",mCompanyId);
		formEncodingBuilder.add("token",UserUntil.getToken(context));
		formEncodingBuilder.add("name",mBinding.etCompanyName.getText().toString());
		formEncodingBuilder.add("address",mBinding.etAddress.getText().toString());
		formEncodingBuilder.add("subphone",mBinding.etPhone1.getText().toString());
		formEncodingBuilder.add("telephone",mBinding.etPhone2.getText().toString());
		formEncodingBuilder.add("site",mBinding.etWebsite.getText().toString());
		formEncodingBuilder.add("wechat",mBinding.etWinxin.getText().toString());
		formEncodingBuilder.add("contact_user",mBinding.etContactMy.getText().toString());

		getHttpCall("apps/company/contactEdit",formEncodingBuilder).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
			}
			@Override
			public void onResponse(Response response) throws IOException {
				String res=response.body().string();
				Log(res);
				try {
					JSONObject job=new JSONObject(res);
					if(job.optString("code").equals("40000"))
						Toast(job.optString("hint"));
					else
						Toast(job.optString("hint"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initEtTYPE_NULL(){
		mBinding.etCompanyName.setInputType(InputType.TYPE_NULL);
		mBinding.etAddress.setInputType(InputType.TYPE_NULL);
		mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
		mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
		mBinding.etPhone2.setInputType(InputType.TYPE_NULL);
		mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
		mBinding.etWebsite.setInputType(InputType.TYPE_NULL);
	}

	/**
	 * Restores plain text input on the same seven fields that initEtTYPE_NULL locks.
	 */
	private void initEtT(){
		mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etPhone2.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	/**
	 * Reads the company id and the head-image URL; without extras, mCompanyId keeps its ""
	 * default.
	 */
	private void initBundle(){
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			mCompanyId=bundle.getString("id");
			LoadImage(mBinding.ivHead,bundle.getString("url"));
		}
	}
}
