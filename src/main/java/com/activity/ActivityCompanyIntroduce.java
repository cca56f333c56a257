/*
 * Shows a company's introduction and lets a logged-in user add it to or remove it from favourites.
 * onCreate sizes the banner image, reads the id and fetches the introduction. The response is
 * parsed with fastjson into mEntitly, and message 1 renders it. The favourite state lives in
 * mEntitly's collect_code: 40005 makes a tap add the favourite and 40006 makes it delete it. A
 * successful add or delete posts message 2 or 3, which flips both the icon and that code, so the
 * next tap does the opposite without refetching.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.CompanyIntroduceEntitly;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyIntroduceBinding;

public class ActivityCompanyIntroduce extends BaseActivity {

	private ActivityCompanyIntroduceBinding mBinding=null;
	/**
	 * Used only when the intent carries no extras; otherwise it is replaced by the "id" extra.
	 */
	private String mCompanyId="14";
	/**
	 * Replaced wholesale by the parsed response on a successful fetch.
	 */
	private CompanyIntroduceEntitly mEntitly=new CompanyIntroduceEntitly();

	/**
	 * 1 renders the fetched data, 2 follows a successful add, and 3 follows a successful delete.
	 * Messages 2 and 3 also update collect_code locally so the click handler picks the right
	 * request next time.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			if(msg.what==1){
				setinitView();
			}
			if(msg.what==2){
				mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
				mEntitly.getList().setCollect_code("40006");
			}
			if(msg.what==3){
				mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
				mEntitly.getList().setCollect_code("40005");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding=DataBindingUtil.setContentView(this,R.layout.activity_company_introduce);
		initToolBar(mBinding.toolbar);
		// Sets the image height before any data or image arrives.
		initView();
		initBundle();
		initData();
		initClick();
	}

	private void initClick() {

		mBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the user is not logged in, the tap does nothing; a collect_code other than
				// the two known values also does nothing.
				if(UserUntil.isLogin(context)){
					if(mEntitly.getList().getCollect_code().equals("40005"))
						collect();
					else if(mEntitly.getList().getCollect_code().equals("40006"))
						alreadyCollected();
				}
			}
		});

		mBinding.toButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle	bundle=new Bundle();
				// Takes the id from the fetched entity's company_id rather than from mCompanyId.
				bundle.putString("cid",mEntitly.getList().getCompany_id());
				bundle.putBoolean("editable",true);
				bundle.putString("company_apply","");
				StartActivity(ActivityApplyCompany.class,bundle);

			}
		});
	}

	private void initBundle() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			mCompanyId=bundle.getString("id");
		}
	}

	private void initData() {
		getHttpCall("apps/company/introduction?id="+mCompanyId+"&token="+UserUntil.getToken(context)).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				Toast("网络错误");
			}

			@Override
			public void onResponse(Response response) throws IOException {
				String res=response.body().string();
				Log(res);
				try {
					JSONObject job=new JSONObject(res);
					if(job.optString("code").equals("40000")){
						// org.json is used only to check the code; the full body is then parsed by
						// fastjson into the entity.
						mEntitly= JSON.parseObject(res,CompanyIntroduceEntitly.class);
						mHandler.sendEmptyMessage(1);
					}
					else{
						Toast(job.optString("hint").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The introduction text fills both tvIntroduce and tvContent. An edit_code other than 40012 or
	 * 40011 leaves the button's visibility unchanged.
	 */
	void setinitView(){
		mBinding.tvCompanyName.setText(mEntitly.getList().getName());
		mBinding.tvIntroduce.setText(mEntitly.getList().getIntroduction());
		mBinding.tvContent.setText(mEntitly.getList().getIntroduction());
		if(mEntitly.getList().getEdit_code().equals("40012"))
			mBinding.toButton.setVisibility(View.VISIBLE);
		else if(mEntitly.getList().getEdit_code().equals("40011"))
			mBinding.toButton.setVisibility(View.GONE);
		// An empty bgimg falls back to a bundled drawable set as the background.
		if(!mEntitly.getList().getBgimg().equals("")){
			LoadImage(mBinding.ivImage,mEntitly.getList().getBgimg());
			mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		else {
			mBinding.ivImage.setBackgroundResource(R.mipmap.ic_collectss);
			mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		if(mEntitly.getList().getCollect_code().equals("40005"))
			mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
		else if(mEntitly.getList().getCollect_code().equals("40006"))
			mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
	}

	private void alreadyCollected(){

		FormEncodingBuilder formEncodingBuilder=new FormEncodingBuilder();
		// Identifies the favourite by aid and favorite_category "3", the same pair that collect
		// sends.
		formEncodingBuilder.add("aid",mCompanyId);
		formEncodingBuilder.add("favorite_category","3");
		formEncodingBuilder.add("token", UserUntil.getToken(context));
		getHttpCall("apps/general/collectDel",formEncodingBuilder).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String result=response.body().string();
				try {
					JSONObject jsonObject=new JSONObject(result);
					if(jsonObject.optString("code").equals("40000")){
						Toast(jsonObject.optString("hint"));
						mHandler.sendEmptyMessage(3);
					}
					else{
						Toast(jsonObject.optString("hint"));

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void collect(){

		FormEncodingBuilder formEncodingBuilder=new FormEncodingBuilder();
		// The favourite's title comes from the fetched company name.
		formEncodingBuilder.add("title",mEntitly.getList().getName());
		formEncodingBuilder.add("favorite_category","3");
		formEncodingBuilder.add("aid",mCompanyId);
		formEncodingBuilder.add("token",UserUntil.getToken(context));

		getHttpCall("apps/general/collectAdd",formEncodingBuilder).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String res=response.body().string();
				try {
					JSONObject job=new JSONObject(res);
					if(job.optString("code").equals("40000")){
						Toast(job.optString("hint"));
						mHandler.sendEmptyMessage(2);
					}
					else{
						Toast(job.optString("hint"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initView(){
		// The cast requires ivImage's parent to be a RelativeLayout. The height becomes the screen
		// height minus 80dp in pixels: if 80dp converts to 240 px on a 1920 px screen, the height
		// is 1680 px.
		RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
		layoutParams.height=CommonUntil.getScreenHeight(context)-CommonUntil.dip2px(context,80);
		mBinding.ivImage.setLayoutParams(layoutParams);
	}

}
