/*
 * Runs form POST and plain GET requests asynchronously through OkHttp and delivers each reply,
 * with its type tag and an optional fastjson-parsed entity, to a listener through mHandler.
 * setHttpRequestParams starts a request and opens a fresh one-slot listener array that the
 * request's callback captures. setOnRequestListener, called next, fills that slot, so each reply
 * reaches the listener registered right after its own request even after later requests replace
 * mListener. The callbacks stop the refresh spinner, read the body, branch on its code field and
 * post message 1 for a reply or 2 for a failure, which the handler unwraps into responseOk or
 * responseFail.
 */
package com.base.http;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ImageView;

import com.MyApplication;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides BaseActivity's Log and LoadImage and serves as the shared instance
 * MyApplication.okHttpManage.
 */
public class OkHttpManage extends BaseActivity {

	public static final String RESPONSE_OK = "OK";
	public static final String RESPONSE_FAIL = "FAIL";
	public static final int POST = 1;
	public static final int GET = 0;
	/**
	 * Application context from init; it stays null until init is called, and the logout branch and
	 * LoadImage both use it.
	 */
	private Context mContext;
	OkHttpRequest mOkHttpRequest;
	private int mType;
	private String string = "";
	private Object mClasss = null;
	/** Where the listener set after the last request goes: each reply is handed to the listener set with its request. */
	private OkHttpRequest[] mListener = new OkHttpRequest[1];
	
	public void init(Application app) {
		mContext = app;
	}
	
	public void setHttpRequestParams(int method, String url, FormEncodingBuilder builder, Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		// A null clazz keeps the earlier mClasss, while the request itself still uses the clazz
		// passed in.
		if (clazz != null) {
			mClasss = clazz;
		}
		// Any method other than GET or POST matches no case and sends nothing.
		switch (method) {
		case GET:
			Log("get_url" + url);
			getRequest(url,clazz, swipe, type);
			break;
		case POST:
			postRequest(url, builder, clazz, swipe, type);
			break;
		}
	}
	
	/**
	 * 只有String的Post请求
	 */
	private void postRequest(String url, FormEncodingBuilder builder, Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		mType = type;
		// A new slot is made for each request, captured by the callback and also stored in
		// mListener so that setOnRequestListener fills this one; an older request keeps its own
		// slot.
		final OkHttpRequest[] listener = mListener = new OkHttpRequest[1];
		String postUrl;
		// A type below 1000 means url is a path appended to the base address (type 5 with
		// user/info becomes base plus user/info); 1000 or more means url is already a full
		// address.
		if (type < 1000) {
			postUrl = "https://app.backend.example/" + url;
		}else{
			postUrl = url;
		}
		
		OkHttpClient client = new OkHttpClient();
		// build() is called on builder directly, so a POST needs a non-null builder.
		Request request = new Request.Builder().url(postUrl).post(builder.build()).build();
		Call newCall = client.newCall(request);
		newCall.enqueue(new Callback() {
			@Override
			public void onFailure(Request arg0, IOException arg1) {
				// OkHttp runs this callback off the main thread, which is why setRefreshing posts
				// the change to the view.
				if (swipe != null) {
					setRefreshing(swipe, false);
				}
				// A network failure carries an empty body string.
				mHandler.obtainMessage(2, new Object[]{listener, type, ""}).sendToTarget();
			}
			@Override
			public void onResponse(Response response) throws IOException {
				if (swipe != null) {
					setRefreshing(swipe, false);
				}
				
				// The body can be read only once, so the string is kept for both parsing and
				// delivery.
				String string = response.body().string();
				Object entity = null;
				
				Log("---------------------request log start---------------------\n\n");
				Log("url--https://app.backend.example/" + url);
				Log("返回json：" + string + "\n\n");
				Log("---------------------request log end---------------------");
				
				try {
					JSONObject json = new JSONObject(string);
					// The code field picks the branch, and optString gives an empty string when it
					// is absent, which falls to the final else. Every branch except the logout one
					// parses and delivers in the same way.
					if (json.optString("code").equals("40000")) {
						if (clazz != null) {
							entity = JSON.parseObject(string, clazz);
						}
						mHandler.obtainMessage(1, new Object[]{listener, type, string, entity}).sendToTarget();
					} else if (json.optString("code").equals("40004")) {
						// 退出登录并重新检查登录状态
						UserUntil.OutLogin(mContext);
						// This branch posts no message, so the listener is never called for such a
						// reply.
						UserUntil.isLogin(mContext);
					} else if (json.optString("code").equals("70000")) {
						if (clazz != null) {
							entity = JSON.parseObject(string, clazz);
						}
						mHandler.obtainMessage(1, new Object[]{listener, type, string, entity}).sendToTarget();
					} else {
						if (clazz != null) {
							entity = JSON.parseObject(string, clazz);	//解析
						}
						mHandler.obtainMessage(1, new Object[]{listener, type, string, entity}).sendToTarget();
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A body that is not a JSON object is reported as a failure carrying the raw
					// text.
					mHandler.obtainMessage(2, new Object[]{listener, type, string}).sendToTarget();
				}
			}
		});
	}
	/**
	 * 只有String的get请求
	 */
	private void getRequest(String url, Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		// Mirrors postRequest with a GET that has no body; the same type threshold, branches and
		// messages apply.
		mType = type;
		final OkHttpRequest[] listener = mListener = new OkHttpRequest[1];
		String postUrl;
		if (type < 1000) {
			postUrl = "https://app.backend.example/" + url;
		}else{
			postUrl = url;
		}
		
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(postUrl).build();
		Call newCall = client.newCall(request);
		newCall.enqueue(new Callback() {
			@Override
			public void onFailure(Request arg0, IOException arg1) {
				if (swipe != null) {
					setRefreshing(swipe, false);
				}
				mHandler.obtainMessage(2, new Object[]{listener, type, ""}).sendToTarget();
			}
			@Override
			public void onResponse(Response response) throws IOException {
				if (swipe != null) {
					setRefreshing(swipe, false);
				}
				
				String string = response.body().string();
				Object entity = null;
				
				Log("---------------------request log start---------------------\n");
				Log("url--https://app.backend.example/" + url);
				Log("返回json：" + string + "\n");
				Log("---------------------request log end---------------------");
				
				try {
					JSONObject json = new JSONObject(string);
					if (json.optString("code").equals("40000")) {
						if (clazz != null) {
							entity = JSON.parseObject(string, clazz);
						}
						mHandler.obtainMessage(1, new Object[]{listener, type, string, entity}).sendToTarget();
					} else if (json.optString("code").equals("40004")) {
						// 退出登录并重新检查登录状态
						UserUntil.OutLogin(mContext);
						UserUntil.isLogin(mContext);
					} else if (json.optString("code").equals("70000")) {
						if (clazz != null) {
							entity = JSON.parseObject(string, clazz);
						}
						mHandler.obtainMessage(1, new Object[]{listener, type, string, entity}).sendToTarget();
					} else {
						if (clazz != null) {
							entity = JSON.parseObject(string, clazz);	//解析
						}
						mHandler.obtainMessage(1, new Object[]{listener, type, string, entity}).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mHandler.obtainMessage(2, new Object[]{listener, type, string}).sendToTarget();
				}
			}
		});
	}

	
	/**
	 * Reads the slot only when the message is handled, so a listener set after the request started
	 * is still found.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {
			case 1:
				Object[] reply = (Object[]) msg.obj;
				// Message 1 carries the slot array, type, body and entity; message 2 carries the
				// same without the entity.
				responseOk(((OkHttpRequest[]) reply[0])[0], (Integer) reply[1], (String) reply[2], reply[3]);
				break;
			case 2:
				Object[] fail = (Object[]) msg.obj;
				responseFail(((OkHttpRequest[]) fail[0])[0], (Integer) fail[1], (String) fail[2]);
				break;
			}
		};
	};

	/**
	 * 申明http请求接口，在调用处实现具体的请求实现
	 *
	 */
	public interface OkHttpRequest {
		void responseData(int type,String result, String res, Object object);
	}
	/**
	 * A null slot, when no listener was set for that request, drops the reply.
	 */
	private void responseOk(OkHttpRequest listener, int type, String res, Object object) {
		if (listener != null) {
			listener.responseData(type,RESPONSE_OK, res, object);
		}
	}
	private void responseFail(OkHttpRequest listener, int type, String res) {
		if (listener != null) {
			listener.responseData(type, RESPONSE_FAIL, res, null);
		}
	}
	/**
	 * 设置请求接口监听
	 * @param request
	 */
	public void setOnRequestListener(OkHttpRequest request) {
		// Fills only the slot of the most recent request, so it must follow setHttpRequestParams;
		// called earlier, the listener lands in the previous request's slot.
		mOkHttpRequest = request;
		mListener[0] = request;
	}
	
	@Override
	public void Log(Object log){
		if (MyApplication.isLog) {
			Log.e("LOG", "" + log);
		}
	}
	
	@Override
	public void LoadImage(ImageView imageView,String strurl){
		new ImageLoad(mContext).displayImage(imageView, strurl);
	}
	
	@Override
	public void LoadImage(ImageView imageView,String strurl, int width, int height){
		new ImageLoad(mContext).displayImage(imageView, strurl, width, height);
	}
	
	public void StartActivity(Context context, Class<?> cls) {
		// The Intent is built on mContext but started from the given context.
		context.startActivity(new Intent(mContext, cls));
	}
	public void StartActivity(Context context, Class<?> cls, Bundle data) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(data);
		context.startActivity(intent);
	}
	
	/**
	 * Posting to the view applies the change on the UI thread, because the network callbacks call
	 * this from a worker thread.
	 */
	public void setRefreshing(final SwipeRefreshLayout swipe, final boolean isRefreshing) {
		swipe.post(new Runnable() {
			@Override
			public void run() {
				swipe.setRefreshing(isRefreshing);
			}
		});
	}
}
