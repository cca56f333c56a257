package com.base.http;

/**
 * The callback of a request sent through OkHttpManage (BaseActivity, BaseFragment, BaseAdapter,
 * HttpRequestPresenter): called on the main thread with the request code the caller gave, the raw
 * reply text and the entity that fastjson filled (null when no class was given).
 */
public interface IHttpRequest {

	void responseSucceed(int requestCode, String result, Object entity);
}
