/*
 * Gives list adapters shared helpers: a loading dialog, unsent HTTP calls, request wiring through
 * the app-wide okHttpManage, switchable logging, image loading, activity launching and a toast
 * that can be requested from any thread. The BaseAdapter method stores the context and builds the
 * dialog. Until something calls it, context and dialog are null and every helper that reads them
 * fails. Toast posts a message to toasthandler, which builds one Toast on first use and reuses it
 * after that.
 */
package com.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttpManage;
import com.common.ImageLoad;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.obvaren.bralelor.R;

public abstract class BaseAdapter extends android.widget.BaseAdapter{

	protected Context context;

	/**
	 * Built by initDialog. startLoad swaps its layout and stopLoad hides it, so it stays null
	 * until the BaseAdapter method runs.
	 */
	private Dialog dialog;
	private Toast toast = null; // Toast对象

	protected void BaseAdapter(Context context) {

		this.context=context;

		initDialog();
	}

	private void initDialog() {
		dialog = new Dialog(context, R.style.dialog_load);
		dialog.setContentView(R.layout.dialog_load);
		// Touches outside the dialog do not close it; only stopLoad or the back key can.
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * 获取OKHTTPCALL对象（一般）
	 * @param url
	 * @param builder
     * @return
     */
	protected Call getHttpCall(String url,FormEncodingBuilder builder) {

		// Builds a fresh client and a form-encoded POST to the fixed base address plus url, and
		// returns the Call unsent, so the caller must execute or enqueue it. The base already ends
		// with a slash, so url should not start with one.
		return new OkHttpClient().newCall(new Request.Builder().url("https://app.example/" + url).post(builder.build()).build());
	}

	/**
	 * 获取OKHTTPCALL对象（一般）
	 * @param url
	 * @return
     */
	protected Call getHttpCall(String url) {

		return new OkHttpClient().newCall(new Request.Builder().url("https://app.example/" + url).build());
	}

	protected void httpPostRequset(final IHttpRequest request, String Url, FormEncodingBuilder builder, Class<?> beanClass,
								   SwipeRefreshLayout mSwipeRefreshLayout, int requestCode) {

		// Both steps act on the single static okHttpManage shared by the whole app: first the
		// request settings, then the listener on that same object.
		MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.POST,Url,builder,beanClass,mSwipeRefreshLayout,requestCode);

		MyApplication.okHttpManage.setOnRequestListener(new OkHttpManage.OkHttpRequest() {
			@Override
			public void responseData(int requestId, String status, String response, Object data) {

				// Only RESPONSE_OK reaches the caller; any other status stops here, so the
				// IHttpRequest gets no error callback.
				if (status.equals(OkHttpManage.RESPONSE_OK)) {
					request.responseSucceed(requestId, response, data);
				}
			}
		});

	}

	protected void httpGetRequset(final IHttpRequest request, String Url, Class<?> beanClass, SwipeRefreshLayout mSwipeRefreshLayout, int requestCode) {

		MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.GET,Url,null,beanClass,mSwipeRefreshLayout,requestCode);

		MyApplication.okHttpManage.setOnRequestListener(new OkHttpManage.OkHttpRequest() {
			@Override
			public void responseData(int requestId, String status, String response, Object data) {

				if (status.equals(OkHttpManage.RESPONSE_OK)) {
					request.responseSucceed(requestId, response, data);
				}
			}
		});

	}

	protected void Log(Object msg) {
		// Logs at error level only while MyApplication.isLog is set, and the empty-string
		// concatenation prints a null msg as the text null.
		if (MyApplication.isLog)
			Log.e("LOG", "" + msg);
	}

	protected void Log(String tag,Object msg) {
		if (MyApplication.isLog)
			Log.e(tag, "" + msg);
	}

	protected void LoadImage(ImageView mImageView, String url) {
		new ImageLoad(context).displayImage(mImageView, url);
	}

	protected void LoadImage(ImageView mImageView, String url, int width, int height) {
		new ImageLoad(context).displayImage(mImageView, url, width, height);
	}

	@Override
	public int getCount() {
		// Reports zero rows, so a list that uses this override unchanged shows nothing.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		return view;
	}

	protected void Toast(String info){
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("info", info);
		message.setData(data);
		message.what = 999;
		// Posts instead of showing directly, so this may be called from a background thread; the
		// toast then appears on the handler's thread.
		toasthandler.sendMessage(message);
	}

	/**
	 * Created while the adapter is constructed, so it binds to that thread's Looper, which the
	 * no-argument Handler constructor requires.
	 */
	private Handler toasthandler=new Handler() {
		// 重写消息处理函数
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 999:
					String info=msg.getData().getString("info");
					if (toast==null) {
						View toastRoot = View.inflate(context, R.layout.toast_layout, null);
						TextView tv_toast = (TextView) toastRoot.findViewById(R.id.tv_toast);
						tv_toast.setText(info);
						toast =new Toast(context.getApplicationContext());
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.setMargin(0,0.2f);
						toast.setDuration(Toast.LENGTH_SHORT); // 设置显示的时间
						toast.setView(toastRoot);
					} else {
						View toastRoot= LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
						TextView tv_toast = (TextView) toastRoot.findViewById(R.id.tv_toast);
						tv_toast.setText(info);
						toast.setView(toastRoot);
					}
					toast.show();
					break;
			}
		}
	};

	protected void StartActivity(Class<?> aClass) {
		Intent intent = new Intent(context,aClass);
		context.startActivity(intent);
	}

	protected void StartActivity(Class<?> aClass,Bundle bundle) {
		Intent intent = new Intent(context,aClass);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 开始加载界面
	 *
	 * @param type
	 */
	protected void startLoad(int type) {
		// Picks the layout: 1 gives dialog_load, 2 gives dialog_loadone and 3 gives
		// dialog_loadtwo. Any other value falls back to dialog_loadone, so startLoad(0) looks the
		// same as startLoad(2).
		if (type == 1) {
			dialog.setContentView(R.layout.dialog_load);
		} else if (type == 2) {
			dialog.setContentView(R.layout.dialog_loadone);
		} else if (type == 3) {
			dialog.setContentView(R.layout.dialog_loadtwo);
		} else {
			dialog.setContentView(R.layout.dialog_loadone);
		}

		// The layout is replaced even while showing, so a second call only changes the look of the
		// open dialog.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 结束加载界面
	 */
	protected void stopLoad() {
		// Does nothing while the dialog is hidden, so stopLoad may be called more often than
		// startLoad.
		if (dialog.isShowing()) {
			dialog.dismiss();
			dialog.cancel();
		}
	}
}
