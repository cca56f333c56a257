package com.base.http;

import android.support.v4.widget.SwipeRefreshLayout;

import com.MyApplication;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * 公共的请求类
 *
 */

public class HttpRequestPresenter {
	
	IHttpRequest mIHttpRequst;

	public HttpRequestPresenter(IHttpRequest mIHttpRequst) {
		this.mIHttpRequst = mIHttpRequst;
	}
	/**
	 * post形式的网络请求
	 * @param url 连接
	 * @param builder 参数
	 * @param clazz 解析类名
	 * @param swipe 布局
	 * @param type 区分
	 */
	public void httpPostRequset(String url, FormEncodingBuilder builder, Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.POST, url, builder, clazz, swipe, type);
		MyApplication.okHttpManage.setOnRequestListener(new OkHttpManage.OkHttpRequest() {
			@Override
			public void responseData(int type,String isok, String res, Object object) {
				if (isok.equals(OkHttpManage.RESPONSE_OK)) {
					mIHttpRequst.responseSucceed(type,res, object);
				}
			}
		});
	}
	
	
	/**
	 * get形式的网络请求
	 * @param url 连接
	 * @param clazz 解析类名
	 * @param swipe 布局
	 * @param type 区分
	 */
	public void httpGetRequset(String url,Class<?> clazz, SwipeRefreshLayout swipe, int type) {
		MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.GET, url, null,clazz, swipe, type);
		MyApplication.okHttpManage.setOnRequestListener(new OkHttpManage.OkHttpRequest() {
			@Override
			public void responseData(int type,String isok, String res, Object object) {
				if (isok.equals(OkHttpManage.RESPONSE_OK)) {
					mIHttpRequst.responseSucceed(type,res, object);
				}
			}
		});
	}
}
