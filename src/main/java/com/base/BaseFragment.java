/*
 * Base class for fragments hosted by a BaseActivity. It keeps the host as context, builds a
 * loading dialog on attach and a drop-down menu popup once the activity is created, and offers
 * shared helpers for toolbars, HTTP calls, toasts, navigation, image loading and the loading
 * dialog. The network helpers first hand the request settings to the shared okHttpManage and then
 * register a listener that passes only successful replies on to the caller's IHttpRequest. The
 * dialog and popup must exist before startLoad, stopLoad or the toolbar's home icon are used, so
 * subclasses rely on onAttach and onActivityCreated having run.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.base.http.IHttpRequest;
import com.base.http.OkHttpManage;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.obvaren.bralelor.R;

public abstract class BaseFragment extends Fragment {

	/**
	 * Set in onAttach; the host must be a BaseActivity or the cast there throws.
	 */
	protected BaseActivity context;
	private ViewGroup viewGroup;
	private PopupWindow mPopupWindow;
	private Dialog dialog;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Assigned before initDialog because the dialog is built on this context.
		this.context = (BaseActivity) activity;
		initDialog();
	}
	
	/**
	 * 自定义圈圈
	 */
	private void initDialog() {
		// Created once per attach and reused by startLoad and stopLoad, which only swap its
		// content and toggle whether it shows.
		dialog = new Dialog(context, R.style.dialog_load);
		dialog.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	/**
	 * Builds the menu popup that the home icon from initToolBar drops down; its three rows open
	 * messages, go home, or ask before placing a phone call.
	 */
	private void initViews(){
		View view = View.inflate(context, R.layout.popupwindow_home, null);
		mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setOutsideTouchable(true);
		// 设置背景，点击外部可关闭
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		LinearLayout ll_message = (LinearLayout) view.findViewById(R.id.ll_message);
		LinearLayout ll_home = (LinearLayout) view.findViewById(R.id.ll_home);
		LinearLayout ll_kefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
		
		ll_message.setOnClickListener(v ->{
			// Messages open only for a logged-in user; in either case the popup closes.
			if (UserUntil.isLogin(context)) {
				StartActivity(ActivityMyMessage.class);
				mPopupWindow.dismiss();
			}
			mPopupWindow.dismiss();
		});
		ll_home.setOnClickListener(v ->{
			StartActivity(ActivityMainHome.class);
			mPopupWindow.dismiss();
		});
		ll_kefu.setOnClickListener(v ->{
			CustomDialog.Builder builder = new CustomDialog.Builder(context);
		    builder.setMessage("确定拨打电话吗？").setNegativeButton("确定", (dialog, which) -> {
				// The number is read from the preference stored under callphone. The negative
				// button carries the confirm label and places the call, and the popup closes right
				// after the dialog shows, without waiting for an answer.
				CommonUntil.callPhone(context, LSharePreference.getInstance(context).getString("callphone").toString());
				dialog.dismiss();
			}).setPositiveButton("取消", (dialog, which) -> {
				dialog.dismiss();
			}).create();
		    builder.create().show();
		    mPopupWindow.dismiss();
		});
	}
	
	/**
	 * Colours the status bar and toolbar and wires iv_home to drop the popup down under the icon;
	 * the popup is built by initViews in onActivityCreated and must exist by the time the icon is
	 * tapped.
	 */
	protected void initToolBar(Toolbar toolbar, String title, ImageView iv_home){
		StatusBarCompat2.setStatusBarColor(context);
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
		toolbar.setTitle(title);
		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
		iv_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mPopupWindow.showAsDropDown(arg0);
				mPopupWindow.isShowing();
				
			}
		});
	}
	
	/**
	 * 带input参数的post请求
	 */
	protected Call getHttpCall(String url, FormEncodingBuilder builder) {
		// Uses a new client for each call and returns the Call without running it, so the caller
		// must enqueue or execute it; url is a path appended to the fixed base address.
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url("https://app.backend.example/" + url).post(builder.build()).build();
		Log("url==", "https://app.backend.example/" + url);
		Call newCall = client.newCall(request);
		return newCall;

	}
	
	/**
	 * 不带参数的get请求
	 */
	protected Call getHttpCall(String url) {
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url("https://app.backend.example/" + url).build();
		Log.e("url==", "https://app.backend.example/" + url);
		Call newCall = client.newCall(request);
		return newCall;

	}
	
	/**
	 * post形式的网络请求
	 * @param iHttpRequest 网络请求回调
	 * @param url 连接
	 * @param builder 参数
	 * @param clazz 解析类名
	 * @param swipe 布局
	 * @param type 区分
	 */
	protected void httpPostRequset(IHttpRequest iHttpRequest, String url, FormEncodingBuilder builder, Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		// Parameters go in first because setHttpRequestParams starts the request and opens a new
		// listener slot, which setOnRequestListener then fills. Replies marked RESPONSE_FAIL are
		// dropped here, so the caller hears nothing when a request fails.
		MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.POST, url, builder, clazz, swipe, type);
		MyApplication.okHttpManage.setOnRequestListener((type1, result, res, object) -> {
			if (result.equals(OkHttpManage.RESPONSE_OK)) {
				iHttpRequest.responseSucceed(type1, res, object);
			}
		});
	}
	
	/**
	 * get形式的网络请求
	 * @param iHttpRequest 网络请求回调
	 * @param url 连接
	 * @param clazz 解析类名
	 * @param swipe 布局
	 * @param type 区分
	 */
	protected void httpGetRequset(IHttpRequest iHttpRequest, String url, Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		// Same order as the POST helper, with no form body.
		MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.GET, url, null, clazz, swipe, type);
		MyApplication.okHttpManage.setOnRequestListener((type1, result, res, object) -> {
			if (result.equals(OkHttpManage.RESPONSE_OK)) {
				iHttpRequest.responseSucceed(type1, res, object);
			}
		});
	}
	
	/**
	 * Writes at error level and only when MyApplication.isLog is set; concatenating with an empty
	 * string turns a null argument into the text null.
	 */
	protected void Log(Object log) {
		if (MyApplication.isLog) {
			Log.e("LOG", "" + log);
		}
	}
	
	protected void Log(String tag, Object log) {
		if (MyApplication.isLog) {
			Log.e(tag, "" + log);
		}
	}
	// toolbar设置
	protected void initBar(String title) {
		// Looks the toolbar up in the host activity's layout by R.id.toolbar; its navigation
		// button finishes the whole host activity, not just this fragment.
		Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
		toolbar.setTitle(title);
		toolbar.inflateMenu(R.menu.menu_menu);
		toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}
	
	/**
	 * One toast is reused so that repeated messages replace each other's view instead of creating
	 * new Toast objects.
	 */
	private Toast toast=null;
	/**
	 * Packs the text under the key info with what 999 and posts it to toasthandler, so the toast
	 * is built on the handler's thread rather than the caller's.
	 */
	protected void Toast(String message) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("info", message);
		msg.setData(data);
		msg.what = 999;
		toasthandler.sendMessage(msg);
	}

	private Handler toasthandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 999) { 
				// When context is null, before onAttach for example, it falls back to a plain
				// system toast.
				if (context == null) {
					Toast.makeText(getContext(), msg.getData().getString("info"), Toast.LENGTH_SHORT).show();
				} else {
					// The first call creates the toast, centred with a 0.2 vertical margin; later
					// calls only inflate a new view holding the text and swap it in.
					if (toast==null) {
						View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
						TextView tv_toast = (TextView) toastRoot.findViewById(R.id.tv_toast);
						tv_toast.setText(msg.getData().getString("info"));

						toast = new Toast(context.getApplicationContext());
						toast.setGravity(Gravity.CENTER, 10, 10);// 显示的位置
						toast.setMargin(0, 0.2f);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setView(toastRoot);
					}else{
						View toastRoot2 = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
						TextView tv_toast2 = (TextView) toastRoot2.findViewById(R.id.tv_toast);
						tv_toast2.setText(msg.getData().getString("info"));

						toast.setView(toastRoot2);
					}
					toast.show();
				}
			}
		};
	};

	/**
	 * activity之间的跳转
	 * @param cls
	 */
	protected void StartActivity(Class<?> cls) {
		startActivity(new Intent(context, cls));
	}
	
	protected void StartActivityForResult(Class<?> cls, int res) {
		// Started from the fragment, so the result comes back to this fragment's onActivityResult.
		startActivityForResult(new Intent(context, cls), res);
	}

	protected void StartActivityForResult(Class<?> cls, Bundle data, int res) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(data);
		startActivityForResult(intent, res);
	}
	
	protected void StartActivity(Class<?> cls, Bundle data) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(data);
		startActivity(intent);
	}

	/**
	 * Sets the result on the host activity, not the fragment; the host still has to finish before
	 * the result is delivered.
	 */
	protected void SetResult(int res, Bundle data) {
		Intent intent = new Intent();
		intent.putExtras(data);
		context.setResult(res, intent);
	}

	/**
	 * 加载图片
	 * @param imageView
	 * @param strurl
	 */
	protected void LoadImage(ImageView imageView, String strurl) {
		// Creates a new ImageLoad on the host context for every call.
		new ImageLoad(context).displayImage(imageView, strurl);
	}

	/**
	 * 重载加载图片
	 * @param imageView,用于显示图片的控件
	 * @param strurl,图片的网络url
	 * @param width，图片显示的宽度,pix
	 * @param height，图片显示的高度,pix
	 */
	protected void LoadImage(ImageView imageView, String strurl, int width, int height) {
		new ImageLoad(context).displayImage(imageView, strurl, width, height);
	}
	
	/**
	 * 开始显示圆形圈圈
	 * @param t
	 */
	public void startLoad(int t) {
		// t picks the layout: 1, 2 and 3 each have one, and any other value uses the same layout
		// as 2, e.g. startLoad(7) shows dialog_loadone.
		if (t == 1) {
			dialog.setContentView(R.layout.dialog_load);
		} else if (t == 2) {
			dialog.setContentView(R.layout.dialog_loadone);
		} else if (t == 3) {
			dialog.setContentView(R.layout.dialog_loadtwo);
		} else {
			dialog.setContentView(R.layout.dialog_loadone);
		}
		// The content is swapped even while the dialog is showing, so a second call with another t
		// changes the spinner in place without showing it twice.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	
	/**
	 * 停止显示圆形圈圈
	 */
	public void stopLoad() {
		// Does nothing when the dialog is not showing, so repeated calls have no effect.
		if (dialog.isShowing()) {
			dialog.dismiss();
			dialog.cancel();
		}
	}
}
