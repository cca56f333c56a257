/*
 * Runs the screen where a user applies for a company membership or checks on one: it shows either
 * a status panel or an editable form of name, category, address, contact, phone, business text,
 * logo and up to five certificate images, and posts that form to apps/company/add. The launching
 * extra company_apply picks the path: "company_apply" loads the stored location and any saved
 * detail, while "company_status" first asks apps/company/status and lays out the panels from the
 * reply. Network callbacks parse their replies into fields and hand view work to the handler
 * through numbered messages, so fields such as status, cid, mData, mCarouselUrl and
 * companyEditDetailEntity are shared between these steps. Image picks go through a selector
 * activity, a worker thread that encodes them, a base64 upload, and a handler message that shows
 * or stores the returned URLs.
 */
package com.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.adapter.ListViewImageViewsNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyAddBinding;

/**
 * Implements IHttpRequest so the status request made through httpGetRequset comes back into
 * responseSucceed with its request number, 0 here.
 */
public class ActivityCompanyAdd extends BaseActivity implements IHttpRequest  {
	
	/**
	 * Request code for the single-image logo picker; its result is encoded and uploaded, and the
	 * returned URL becomes company_logo.
	 */
	private final static int REQUEST_IMAGE_LOGO = 2;	//企业 LOGO
	
	/**
	 * Request code for the certificate picker; its results are appended to the certificate list,
	 * which setAddCert caps at five images.
	 */
	private final static int REQUEST_IMAGE_CERT = 5; 	//资质 摘要队列请求码

	/**
	 * Map picker request code; onActivityResult accepts its result only together with RESULT_MAP.
	 */
	public final static int REQUEST_MAP = 0;	//地图选址请求码

	public final static int RESULT_MAP = 1;		//地图选址返回码
	
	/**
	 * Passed to the picker as default_list only when it holds entries.
	 */
	private ArrayList<String> mSelectPath; //图片选择集合
	
	private ActivityCompanyAddBinding mBinding = null;

	/**
	 * Replaced by the parsed status reply in responseSucceed; message 1 and the call dialog read
	 * its info.
	 */
	CompanyStatusEntity mStatusEntity = new CompanyStatusEntity();

	/**
	 * Drives btnApply: "-1" reveals the form, "1" and "2" close the screen, and any other value
	 * does nothing. It is set to "-1" on the apply path and when the status reply is not code
	 * 40000, and is otherwise taken from the reply.
	 */
	private String status ="";

	String service_phone ="";

	private String notice ="";
	
	private String reason ="";
	
	/**
	 * Company id sent by requestDetail and postApply; it stays "" on the apply path and is filled
	 * from the status reply in message 1.
	 */
	private String cid ="";
	
	/**
	 * Replaced by the parsed detail only on a 40000 reply; the category picker and message 3 read
	 * its list.
	 */
	private CompanyEditDetailEntity companyEditDetailEntity = new CompanyEditDetailEntity();
	
	/**
	 * Bitmaps returned by GetImgUrlBase64.getImageWay on the worker thread in goImageWay; replaced
	 * on each pick.
	 */
	private List<Bitmap> list = new ArrayList<>();

	/**
	 * Upload reply; message 11 takes the logo URL from its first imgUrl entry.
	 */
	private GetImageUrlEntity mEntity = new GetImageUrlEntity();
	
	/**
	 * Comma-joined certificate URLs sent as the cert field; postApply rebuilds it from the
	 * adapter, so the adapter's list is what gets submitted.
	 */
	private String mCarouselUrl = "";
	
	/**
	 * Backing list of the certificate adapter; message 5 wraps it in a new adapter each time it
	 * changes.
	 */
	private List<String> mData = new ArrayList<>();                                         		//列表展示的 本地/网络 图片地址

	private String companyName = "";
	private String etCompanybusiness = "";
	private String etContactMy = "";
	private String etPhone1 = "";

	private String lng = "";        //经度
	private String lat = "";        //维度
	private String company_category_id = "";        //企业分类id
	private String company_category_name = "";		//分类的名称
	private String company_apply ="";
	/**
	 * Category ids split from the detail's comma-separated company_category_id, used by message 3
	 * to look up their names.
	 */
	private List<String> idlist = new ArrayList<>();
	/**
	 * Logo URL sent as the logo field; set from the saved detail or from an upload reply.
	 */
	private String company_logo ="";

	/**
	 * Upload mode chosen by goImageWay, 2 for certificates and 3 for the logo; the worker thread
	 * reads it to pick its follow-up message.
	 */
	private int indexs = 0;
	
	/**
	 * Sent as address and address_prefix; set by the map picker or from the saved detail.
	 */
	private String mAddress = "";       //地址
	private String mAddresss_detail = "";   //详细地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before initToolBar and initBundle, which touch its views.
		mBinding =  DataBindingUtil.setContentView(context, R.layout.activity_company_add);
		initToolBar(mBinding.toolbar);
		initBundle();
	}

	private void initBundle() {
		// With no extras, or a company_apply value other than the two below, no data is loaded and
		// no clicks are wired.
		Bundle myBundle = getIntent().getExtras();
		if(myBundle != null){
			company_apply = myBundle.getString("company_apply");
			// The apply path shows the apply panel at once and loads the saved detail; the status
			// path waits for the status reply before choosing a panel, and loads the detail only
			// when btnFail is tapped.
			if(company_apply.equals("company_apply")){
				initData();
				initClick();
			}else if(company_apply.equals("company_status")){
				getCompanyStatus();
				initClick();
			}
		}
	}

	private void initData() {
		// The stored location fills lat and lng; a null or empty stored value becomes "", so the
		// submitted form gets an empty string instead of null.
		lat = LSharePreference.getInstance(context).getString("locLat");
		lng = LSharePreference.getInstance(context).getString("loclng");
		Log(lat+"sssss");
		if (lat != null && !lat.equals("")){
			lat = LSharePreference.getInstance(context).getString("locLat");
		}else {
			lat = "";
		}
		if (lng != null && !lng.equals("")){
			lng = LSharePreference.getInstance(context).getString("loclng");
		}else {
			lng = "";
		}
		// Status "-1" makes btnApply reveal the form; until then the apply panel is shown and the
		// form hidden.
		status = "-1";
		mBinding.rlApply.setVisibility(View.VISIBLE);
		mBinding.scroll.setVisibility(View.GONE);
		mBinding.toButton.setVisibility(View.GONE);
		mBinding.tvNotice.setText("您还没有成为我们的企业会员哦");
		// Pre-fills the form with any saved detail; cid is still "" on this path.
		requestDetail();
	}

	private void initClick() {
		// Opens the map picker only once both location permissions are granted; its result comes
		// back to onActivityResult under REQUEST_MAP.
		mBinding.tvArea.setOnClickListener(new View.OnClickListener() {   // 地址选择

			@Override
			public void onClick(View v) {
				AndPermission.with(ActivityCompanyAdd.this)
							.runtime()
								.permission(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
								.onGranted(new Action<List<String>>() {
									@Override
									public void onAction(List<String> permissions) {
										StartActivityForResult(ActivitySetAddressMap.class, REQUEST_MAP);
									}
								})
								.onDenied(new Action<List<String>>() {
									@Override
									public void onAction(List<String> permissions) {
										// Only a permanent denial offers the system settings
										// screen; an ordinary denial does nothing, so the user can
										// tap again.
										if (AndPermission.hasAlwaysDeniedPermission(ActivityCompanyAdd.this, permissions)) {

											CustomDialog.Builder builder = new CustomDialog.Builder(context);
											builder.setMessage("需开启手机定位权限，是否确认开启？").setNegativeButton("取消",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
														}
													})
													.setPositiveButton("确定",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	Loger.d("请前往系统设置页面给予相关权限");
																	Loger.e("请前往系统设置页面给予相关权限");
																	AndPermission.with(ActivityCompanyAdd.this).runtime().setting().start();
																	dialog.dismiss();
																}
															}
													).create();
											builder.create().show();
										}
									}
								})
							.start();

			}
		});

		// Opens the category picker with the categories from the loaded detail and the current
		// selection; the choice returns as REQUEST_CATEGORY with RESULT_CATEGORY.
		mBinding.llCategory.setOnClickListener(view -> {
			if(companyEditDetailEntity.getList().getCategory() == null || companyEditDetailEntity.getList().getCategory().isEmpty()){
				Toast("暂无分类！");
			}else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
					bundle.putString("company_category_id", company_category_id);
					bundle.putString("company_category_name", company_category_name);
					Loger.e("xx 企业分类"+companyEditDetailEntity.getList().getCategory().size());
				StartActivityForResult(ActivityCategory.class, bundle, ActivityApplyCompany.REQUEST_CATEGORY);
			}
		});


		mBinding.btnApply.setOnClickListener(view -> {
            if(status.equals("-1")){
                mBinding.rlApply.setVisibility(View.GONE);
                mBinding.scroll.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
            }else if(status.equals("1")){
                finish();
            }else if(status.equals("2")){
                finish();
            }

        });

		// Retry from the failure panel: reloads the saved detail for cid and shows the form at
		// once, and message 3 fills the fields when the detail arrives. A tap is skipped when
		// CommonUntil.onClick() returns true.
		mBinding.btnFail.setOnClickListener(view -> {
			if(!CommonUntil.onClick()){
				requestDetail();
				handler.sendEmptyMessage(2);
			}
        });

		// Adding a logo here and changing it through tvModify share the same permission flow, and
		// both open selectImageLogo.
		mBinding.ivAddLogo.setOnClickListener(new View.OnClickListener() { // logo 选择

			@Override
			public void onClick(View v) {
				AndPermission.with(context)
							.runtime()
								.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
								.onGranted(new Action<List<String>>() {
									@Override
									public void onAction(List<String> permissions) {
										selectImageLogo();
									}
								})
								.onDenied(new Action<List<String>>() {
									@Override
									public void onAction(List<String> permissions) {
										if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
											CustomDialog.Builder builder = new CustomDialog.Builder(context);
											builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？").setNegativeButton("取消",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
														}
													})
													.setPositiveButton("确定",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	Loger.d("请前往系统设置页面给予相关权限");
																	Loger.e("请前往系统设置页面给予相关权限");
																	AndPermission.with(context).runtime().setting().start();
																	dialog.dismiss();
																}
															}
													).create();
											builder.create().show();
										}
									}
								})
							.start();
			}
		});

		mBinding.tvModify.setOnClickListener(new View.OnClickListener() {  //修改 logo

			@Override
			public void onClick(View v) {
				AndPermission.with(context)
							.runtime()
								.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
								.onGranted(new Action<List<String>>() {
									@Override
									public void onAction(List<String> permissions) {
										selectImageLogo();
									}
								})
								.onDenied(new Action<List<String>>() {
									@Override
									public void onAction(List<String> permissions) {
										if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
											CustomDialog.Builder builder = new CustomDialog.Builder(context);
											builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？").setNegativeButton("取消",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
														}
													})
													.setPositiveButton("确定",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	Loger.d("请前往系统设置页面给予相关权限");
																	Loger.e("请前往系统设置页面给予相关权限");
																	AndPermission.with(context).runtime().setting().start();
																	dialog.dismiss();
																}
															}
													).create();
											builder.create().show();
										}
									}
								})
							.start();
			}
		});

		// 资质队列 添加
		mBinding.imgAddCert.setOnClickListener(view -> setAddCert());

		// The 拨打 button is wired through setNegativeButton and places the call, while 取消 sits in
		// the positive slot and only closes. The number is read from mStatusEntity at tap time, so
		// it comes from the status reply.
		mBinding.btnServer.setOnClickListener(view ->
		new CustomDialog.Builder(context).setMessage("确定拨打客服电话咨询？").setNegativeButton("拨打",
        new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
				service_phone = mStatusEntity.getList().getInfo().getService_phone();
				Log("ss 拨打电话 "+service_phone);
                CommonUntil.callPhone(context, service_phone);
				dialog.dismiss();
            }
        }).setPositiveButton("取消", (dialog, which) -> dialog.dismiss()).create().show());

		// A tap is dropped when CommonUntil.onClick() returns true; only taps it lets through post
		// the form.
		mBinding.toButton.setOnClickListener(new View.OnClickListener() {//底部按钮提交申请

			@Override
			public void onClick(View arg0) {
				if(!CommonUntil.onClick()){
					postApply();
				}
			}
		});
	}


	/**
	 * Builds the form from the text fields plus the values set by the pickers, uploads and saved
	 * detail, then posts it; only a 40000 reply sends message 6, which closes the screen.
	 */
	private void postApply() {
		mCarouselUrl = "";
		//add certs
		if(adapter != null){
			// Joins the adapter's URLs with commas and no trailing comma, so [a, b, c] gives
			// "a,b,c"; an empty list or no adapter gives "".
			for (int j = 0; j < adapter.getList().size(); j++) {
				if(j == adapter.getList().size() - 1){
					mCarouselUrl = mCarouselUrl + adapter.getList().get(j).toString();
				}else{
					mCarouselUrl = mCarouselUrl + adapter.getList().get(j).toString() + ",";
				}
			}
		}

		companyName = mBinding.etCompanyName.getText().toString().trim();
		etContactMy = mBinding.etContactMy.getText().toString().trim();
		etPhone1= mBinding.etPhone1.getText().toString().trim();
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// bgimg, introduction_bgimg, summary, linkid, site, telephone and wechat are always sent
		// empty.
		builder.add("token", UserUntil.getToken(context));
		builder.add("id", cid);
		builder.add("company_category_id", company_category_id);
		builder.add("company_category_name", company_category_name);
		builder.add("name", companyName);
		builder.add("logo", company_logo);
		builder.add("bgimg", "");
		builder.add("introduction_bgimg", "");
		builder.add("business", mBinding.etYe.getText().toString());
		builder.add("summary", "");
		builder.add("linkid", "");
		// The form may be sent before its detail has loaded; only the log needs it.
		if (companyEditDetailEntity.getList() != null) {
			Log("xx linkid  "+companyEditDetailEntity.getList().getDetail().getLinkid());
		}
		builder.add("address_prefix", mAddresss_detail);	//商圈地址前缀
		builder.add("address", mAddress);
		builder.add("contact_user", etContactMy);
		builder.add("site", "");
		builder.add("subphone", etPhone1);
		builder.add("telephone", "");
		builder.add("lng", lng);
		builder.add("lat", lat);
		builder.add("wechat", "");
		builder.add("cert", mCarouselUrl);

		// A network failure keeps the form open and says so.
		Callback callback = new Callback() {
			@Override
			public void onFailure(Request arg0, IOException arg1) {
				Toast("提交失败，请检查网络");
			}
			@Override
			public void onResponse(Response response) throws IOException {
				String json = response.body().string();
				Log("xx jsonh  "+json);
				try {
					JSONObject jsonObject = new JSONObject(json);
					if(jsonObject.optString("code").equals("40000"))
					{
						Toast(jsonObject.optString("hint"));
						Log("xx提交成功  "+jsonObject.optString("hint"));
                        handler.sendEmptyMessage(6);
					}else{
						Toast(jsonObject.optString("hint"));
						Log("xx返回提示信息  "+jsonObject.optString("hint"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// Same endpoint that requestDetail reads from, but posted with this form body.
		getHttpCall("apps/company/add",builder).enqueue(callback);

	}


	/**
	 * The picker is limited to one image and returns as REQUEST_IMAGE_LOGO.
	 */
	private void selectImageLogo() {  //企业 logo 图片
		Intent intent = new Intent(context, MultiImageSelectorActivity.class);
		// whether show camera
		intent.putExtra("show_camera", true);
		// max select image amount
		intent.putExtra("max_select_count", 1);
		// select mode
		intent.putExtra("select_count_mode", 1);
		// default select images
		if(mSelectPath != null && mSelectPath.size() > 0) {
			intent.putExtra("default_list", mSelectPath);
		}
		startActivityForResult(intent, REQUEST_IMAGE_LOGO);

	}

	private void setAddCert() {   //企业资质

		AndPermission.with(context)
					.runtime()
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
						.onGranted(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								// Caps certificates at five: with no adapter yet all five are
								// allowed, with 3 shown the picker gets 5 - 3 = 2, and at 5 or
								// more a toast shows the count and nothing opens.
								if(adapter == null){
									setCert(5);
								}else{
									if(adapter.getCount() >= 5){//当前adapter中已有5张及以上，直接提示图片过多
										Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
										return;
									}
									int surplusCount = 5 - adapter.getCount();
									setCert(surplusCount);
								}
							}
						})
						.onDenied(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {

									CustomDialog.Builder builder = new CustomDialog.Builder(context);
									builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？").setNegativeButton("取消",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											})
											.setPositiveButton("确定",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															Loger.d("请前往系统设置页面给予相关权限");
															Loger.e("请前往系统设置页面给予相关权限");
															AndPermission.with(context).runtime().setting().start();
															dialog.dismiss();
														}
													}
											).create();
									builder.create().show();
								}
							}
						})
					.start();
		
	}

	/**
	 * Launches the picker with count as its selection cap; results return as REQUEST_IMAGE_CERT.
	 */
	private void setCert(int count) {
		Intent intent = new Intent(context, MultiImageSelectorActivity.class);
		// whether show camera
		intent.putExtra("show_camera", true);
		// max select image amount
		intent.putExtra("max_select_count", count);
		// select mode
		intent.putExtra("select_count_mode", 1);
		// default select images
		if(mSelectPath != null && mSelectPath.size() > 0) {
			intent.putExtra("default_list", mSelectPath);
		}
		startActivityForResult(intent, REQUEST_IMAGE_CERT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The map result fills both the views and the submitted address fields, and its lat and
		// lng replace the stored location.
		if(requestCode == ActivityCompanyAdd.REQUEST_MAP && resultCode ==ActivityCompanyAdd.RESULT_MAP) {
			String address = data.getStringExtra("address");
			String address_detail = data.getStringExtra("address_detail");
			lat = data.getStringExtra("lat");
			lng = data.getStringExtra("lng");
			Log("xxlat  "+lat);
			Log("xxlng  "+lng);
			Log("xxaddress   "+address);
			mBinding.tvArea.setText(address);
			mBinding.etAddress.setText(address_detail);

			mAddress = address;
			mAddresss_detail = address_detail;

		}else if(requestCode == REQUEST_IMAGE_CERT){	//资质队列添加操作
			// Cancelled picks are ignored; only RESULT_OK starts encoding.
			if(resultCode == RESULT_OK) {	//重置届面显示
				goImageWay(2, data);
			}
		}else if(requestCode == REQUEST_IMAGE_LOGO){	//企业logo
			if(resultCode == RESULT_OK){
				goImageWay(3, data);
			}
		}else if(requestCode == ActivityApplyCompany.REQUEST_CATEGORY && resultCode == ActivityApplyCompany.RESULT_CATEGORY){
			company_category_id = data.getStringExtra("category_id");
			company_category_name = data.getStringExtra("category_name");
			Log("xx  company_category_id "+company_category_id);
			// The shown text drops its last character, so a returned name "x,y," displays as
			// "x,y". An empty name shows the hint instead, and company_category_id is updated
			// either way.
			if(!CommonUntil.isEmpty(company_category_name)){
				mBinding.tvCompanyCategory.setText(company_category_name);
				String mName = mBinding.tvCompanyCategory.getText().toString().trim();
				if(mName.length() > 0){
					mBinding.tvCompanyCategory.setText(mName.substring(0,mName.length()-1));
				}
			}else {
				mBinding.tvCompanyCategory.setHint("请选择");
			}
		}
	}

	/**
	 * The picked images are encoded on a new thread, and the message sent after that (7 for
	 * certificates, 10 for the logo) starts the upload on the main thread, so the upload begins
	 * only after getImageWay returns.
	 */
	private void goImageWay(int indexs, Intent data) {
		this.indexs = indexs;
		new Thread(() -> {
            if (ActivityCompanyAdd.this.indexs ==2){
                list.clear();
                list = GetImgUrlBase64.getImageWay(data);
                handler.sendEmptyMessage(7);
            }else if (ActivityCompanyAdd.this.indexs ==3){
                list.clear();
                list = GetImgUrlBase64.getImageWay(data);
                handler.sendEmptyMessage(10);
            }
        }).start();
	}

	/**
	 * Uploads the encoded logo from GetImgUrlBase64 with its suffix unchanged; a 40000 reply is
	 * parsed into mEntity and message 11 shows its first URL.
	 */
	private void getImageUrl(){

	    startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        Callback callback = new Callback() {

            @Override
            public void onFailure(Request arg0, IOException arg1) {

                stopLoad();
                Toast("上传失败，请检查网络");
            }

            @Override
            public void onResponse(Response arg0) throws IOException {

                stopLoad();
                String json = arg0.body().string();
                Log(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optString("code").equals("40000")){

                        mEntity = JSON.parseObject(json, GetImageUrlEntity.class);
                        handler.sendEmptyMessage(11);
                    }else{
                        Toast(jsonObject.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        getHttpCall("apps/general/uploadImage",builder).enqueue(callback);
    }


	private ListViewImageViewsNewAdapter adapter;
	/**
	 * Uploads the encoded certificate images and appends the returned URLs after those the adapter
	 * already shows.
	 */
	private void getImageCert() {

		mCarouselUrl = "";
		if(adapter != null){
			// Each existing URL gets a trailing comma so the new ones can follow: existing [a]
			// plus returned [b, c] gives "a,b,c". postApply recomputes the value before sending.
			for (int i = 0; i < adapter.getList().size(); i++) {
				mCarouselUrl = mCarouselUrl + adapter.getList().get(i).toString() + ",";
			}
			// Reuses the adapter's list as mData when it has entries, so new URLs are added after
			// the shown ones.
			if(adapter != null && adapter.getList().size() > 0){
				mData = adapter.getList();
			}
		}
		startLoad(2);
		String suffix = "";
		// A suffix longer than four characters loses its last character, so "abcde" is sent as
		// "abcd"; four characters or fewer are sent as they are.
		if(GetImgUrlBase64.getSuffix().length() > 4){
			suffix = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
		}else{
			suffix = GetImgUrlBase64.getSuffix();
		}
		FormEncodingBuilder builder = new FormEncodingBuilder();
		Callback callback = new Callback() {

			@Override
			public void onFailure(Request arg0, IOException arg1) {
				stopLoad();
				Toast("上传失败，请检查网络");
			}
			@Override
			public void onResponse(Response arg0) throws IOException {
				stopLoad();
				String json = arg0.body().string();
				Log(json);
				try {
					JSONObject jsonObject = new JSONObject(json);
					if(jsonObject.optString("code").equals("40000")){
						mEntity = JSON.parseObject(json, GetImageUrlEntity.class);
						JSONObject obj = jsonObject.optJSONObject("list");
						JSONArray array = obj.optJSONArray("imgUrl");
						final List<String> urls = new ArrayList<>();
						for (int i = 0; i < array.length(); i++) {
							if( i == array.length() - 1){
								mCarouselUrl = mCarouselUrl + array.get(i).toString();
							}else{
								mCarouselUrl = mCarouselUrl + array.get(i).toString() + ",";
							}
							urls.add(array.get(i).toString());
						}
						Log(array.length());
						Log(mCarouselUrl);
						// The shown list takes the new URLs on the main thread, where message 5
						// rebuilds the adapter over it.
						handler.post(() -> {
							mData.addAll(urls);
							handler.sendEmptyMessage(5);
						});
					}else{
						Toast(jsonObject.optString("hint"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		builder.add("img_stream", GetImgUrlBase64.getBase64());
		builder.add("suffix", suffix);
        Log(suffix+"===");
		getHttpCall("apps/general/uploadImage",builder).enqueue(callback);
	}

	/**
	 * Loads the saved application for cid. A failure is silent and any reply code other than 40000
	 * is ignored, leaving the form as it is; on 40000 the parsed detail goes to message 3.
	 */
	private void requestDetail() {
		String url = "apps/company/add" + "?token=" + UserUntil.getToken(context)+"&"+"id="+cid;
        Log("ss url apps/company/add?id="+cid);
		getHttpCall(url).enqueue(new Callback() {
			@Override
			public void onFailure(Request arg0, IOException arg1) {

			}

			@Override
			public void onResponse(Response arg0) throws IOException {
				String result = arg0.body().string();
				Log("xx 企业申请、修改请求详情数据  "+result);

				try {
					JSONObject jsonObject  = new JSONObject(result);
					if(jsonObject.optString("code").equals("40000")){
						companyEditDetailEntity = JSON.parseObject(result, CompanyEditDetailEntity.class);
						handler.sendEmptyMessage(3);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Status request numbered 0; its reply arrives in responseSucceed.
	 */
	private void getCompanyStatus() {
		httpGetRequset(this, "apps/company/status" +"?token="+ UserUntil.getToken(context), null, null, 0);
	}

	@Override
	public void responseSucceed(int what, String url, Object json) {
		if(what == 0){ 	//会员状态
			// The status JSON arrives in the argument named url and is parsed from it; a code
			// other than 40000 resets status to "-1" and shows the apply panel through message 9.
			mStatusEntity = JSON.parseObject(url, CompanyStatusEntity.class);
			if(mStatusEntity.getCode().equals("40000")){
				handler.sendEmptyMessage(1);
			}else{
				status = "-1";
				handler.sendEmptyMessage(9);
			}
		}
	}

	/**
	 * Created with the activity, so its messages run on the main thread; network and worker
	 * callbacks hand their view updates here by message number.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what ==1){

				// Copies the reply's info into the fields the other handlers read: status for
				// btnApply, service_phone for the call dialog, cid for requestDetail and
				// postApply, and notice and reason for the panels.
				status = mStatusEntity.getList().getInfo().getStatus();
                service_phone = mStatusEntity.getList().getInfo().getService_phone();
                notice = mStatusEntity.getList().getInfo().getNotice();
				reason = mStatusEntity.getList().getInfo().getReason();
				cid =mStatusEntity.getList().getInfo().getCompany_id();
                Log(status+"ddd");
                if (status.equals("-1")){
					mBinding.scroll.setVisibility(View.GONE);
					mBinding.toButton.setVisibility(View.GONE);
					mBinding.rlApply.setVisibility(View.VISIBLE);
					mBinding.tvNotice.setText(notice);
                }else if (status.equals("1")){
                    mBinding.tvNotice.setText(notice);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText("确定");
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                }else if (status.equals("2")){
					mBinding.rlApply.setVisibility(View.VISIBLE);
					mBinding.toButton.setVisibility(View.GONE);
					mBinding.scroll.setVisibility(View.GONE);
					mBinding.btnApply.setText("确定");
                    mBinding.tvNotice.setText(notice);
					mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
				}else 	if (status.equals("3")){
					mBinding.rlFail.setVisibility(View.VISIBLE);
					mBinding.toButton.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.scroll.setVisibility(View.GONE);
					mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
				}
			}else if (msg.what ==2){
				// Message 2 comes from btnFail and reveals the form; the failure panel is left as
				// it is.
				mBinding.scroll.setVisibility(View.VISIBLE);
				mBinding.toButton.setVisibility(View.VISIBLE);
			}else if (msg.what ==3){

				// Message 3 copies the saved detail both into the fields that postApply sends and
				// into the form views.
				lat = companyEditDetailEntity.getList().getDetail().getLat();
				lng = companyEditDetailEntity.getList().getDetail().getLng();
				mAddress = companyEditDetailEntity.getList().getDetail().getAddress();
				mAddresss_detail = companyEditDetailEntity.getList().getDetail().getAddress_prefix();
				mBinding.tvArea.setText(mAddress);
				mBinding.etAddress.setText(mAddresss_detail);

				companyName =companyEditDetailEntity.getList().getDetail().getName();
				if(!CommonUntil.isEmpty(companyName)){
					mBinding.etCompanyName.setText(companyName);
				}

				company_category_id =companyEditDetailEntity.getList().getDetail().getCompany_category_id();
				if(!CommonUntil.isEmpty(company_category_id)){

					// Category ids may be comma-separated, so "3,7" gives [3, 7]. Names are
					// collected in id order from every category with a matching id, so with id 3
					// named A and id 7 named B the text becomes "A,B"; ids with no match add
					// nothing.
					if(company_category_id.contains(",")){
						String[] str = company_category_id.split(",");
						idlist = Arrays.asList(str);
					}else {
						idlist = Arrays.asList(company_category_id);
					}
					company_category_name = "";
					if (!companyEditDetailEntity.getList().getCategory().isEmpty()){
						for (int a = 0; a<idlist.size(); a++){

							String id = idlist.get(a);
							for (int b = 0; b <companyEditDetailEntity.getList().getCategory().size(); b++){
								if (companyEditDetailEntity.getList().getCategory().get(b).getCategory_id().equals(id)){
									if (TextUtils.isEmpty(company_category_name)){
										company_category_name = companyEditDetailEntity.getList().getCategory().get(b).getName();
									}else {
										company_category_name = company_category_name+","+companyEditDetailEntity.getList().getCategory().get(b).getName();
									}
								}
							}

						}
					}
					mBinding.tvCompanyCategory.setText(company_category_name);
				}else{
					mBinding.tvCompanyCategory.setHint("请选择");
				}

				etCompanybusiness =companyEditDetailEntity.getList().getDetail().getBusiness();
				if(!CommonUntil.isEmpty(etCompanybusiness)){
					mBinding.etYe.setText(etCompanybusiness);
				}

				etContactMy =companyEditDetailEntity.getList().getDetail().getContact_user();
				if(!CommonUntil.isEmpty(etContactMy)){
					mBinding.etContactMy.setText(etContactMy);
				}

				etPhone1 =companyEditDetailEntity.getList().getDetail().getSubphone();
				if(!CommonUntil.isEmpty(etPhone1)){
					mBinding.etPhone1.setText(etPhone1);
				}

				// A saved logo is shown in the picker slot and reveals tvModify; without one,
				// tvModify is hidden.
				company_logo = companyEditDetailEntity.getList().getDetail().getLogo();
				if(!TextUtils.isEmpty(company_logo)){
					LoadImage(mBinding.ivAddLogo, company_logo);
					mBinding.tvModify.setVisibility(View.VISIBLE);
				}else {
					mBinding.tvModify.setVisibility(View.GONE);
				}


				// Stored certificates replace mData and are joined like postApply, then
				// message 5 builds the list from them.
				mCarouselUrl = "";
				mData = new ArrayList<>();
				for (int i = 0; i < companyEditDetailEntity.getList().getDetail().getCert().size(); i++) {
					if( i == companyEditDetailEntity.getList().getDetail().getCert().size() - 1){
						mCarouselUrl = mCarouselUrl + companyEditDetailEntity.getList().getDetail().getCert().get(i).toString();
					}else{
						mCarouselUrl = mCarouselUrl + companyEditDetailEntity.getList().getDetail().getCert().get(i).toString() + ",";
					}
					mData.add(companyEditDetailEntity.getList().getDetail().getCert().get(i).toString());
				}
				Log(companyEditDetailEntity.getList().getDetail().getCert().size());
				Log(mCarouselUrl);
				handler.sendEmptyMessage(5);
			}else if (msg.what ==5){

				// Builds a fresh adapter over mData each time, after message 3 or a certificate
				// upload.
				adapter = new ListViewImageViewsNewAdapter(context, mData);
				mBinding.horizontialListviewcert.setAdapter(adapter);

			}else if (msg.what ==6){  //提交成功 finish
				finish();
			}else if (msg.what ==7){
				getImageCert();
			}else if(msg.what ==9){
				mBinding.rlApply.setVisibility(View.VISIBLE);
				mBinding.btnApply.setText("申请企业会员");
				mBinding.toButton.setVisibility(View.GONE);
				mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
			}else if(msg.what ==10){
				getImageUrl();
			}else if(msg.what ==11){
                // Takes only the first returned URL as the logo.
                company_logo = mEntity.getList().getImgUrl().get(0);
                if(!TextUtils.isEmpty(company_logo)){
                    LoadImage(mBinding.ivAddLogo, company_logo);
                    mBinding.tvModify.setVisibility(View.VISIBLE);
                }else {
                    mBinding.tvModify.setVisibility(View.GONE);
                }
            }
		}
	};

}
