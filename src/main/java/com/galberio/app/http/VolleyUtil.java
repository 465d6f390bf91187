/*
 * Holds one shared Volley request queue and posts each request built here as a MyGsonRequest to
 * the same server URL, tagged with its request id. getInstance lazily creates a single instance
 * but replaces the stored Context on every call, and readyGo starts screens from whichever Context
 * was passed last. startRequest with a Bundle first checks the cached login and VIP state and only
 * posts when those checks pass; otherwise it shows a toast and opens the login or VIP screen
 * instead.
 */
package com.galberio.app.http;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.galberio.app.KJMApplication;
import com.galberio.app.activity.login.LoginActivity;
import com.galberio.app.activity.personal.ApplyVipActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.config.AppConfig;

public class VolleyUtil<T> {
	private RequestQueue mRequestQueue;
	private static VolleyUtil instance;

	private static Context mContext;

	public static VolleyUtil getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyUtil();
		}
		mContext = context;

		return instance;
	}

	private VolleyUtil() {
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			// Built on the application instance, so the queue doesn't depend on the Context given
			// to getInstance.
			mRequestQueue = Volley.newRequestQueue(KJMApplication.getInstance());
		}
		return mRequestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// All requests added without a tag share this one, so cancelPendingRequests("request_Tag")
		// cancels them together.
		addToRequestQueue(req, "request_Tag");
	}

	/**
	 * 添加请求
	 */
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(tag);
		getRequestQueue().add(req);
	}

	/**
	 * 取消请求
	 */
	public void cancelPendingRequests(Object tag) {
		// Before the first request no queue exists, and cancelling then does nothing instead of
		// creating one.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

	public void startRequest(int requestId, String requestBodyJson,
			Class<T> clazz, SuccessListener<T> resultListener,
			Response.ErrorListener errorListener) {
		// A null bundle skips the login and VIP checks and posts straight away.
		doPost(requestId, requestBodyJson, clazz, resultListener, errorListener,null);
	}
	

	public void startRequest(int requestId, String requestBodyJson,
			Class<T> clazz, SuccessListener<T> resultListener,
			Response.ErrorListener errorListener, Bundle bundle) {
		// A non-null bundle marks the request as needing login; the same bundle is passed as
		// extras to the login or VIP screen when a check fails.
		if (bundle != null) {
			// 自动判断是否需要登录
			if (!InfCache.init(KJMApplication.getInstance()).isLogin()) {
				ToastUtil.show("登录后才可操作");
				readyGo(LoginActivity.class, bundle);
				return;
			}
			
			// Bundle.getBoolean returns false when the key is absent, so the VIP check runs only
			// when the caller sets it to true.
			if (bundle.getBoolean("isNeedVip")) {
				if (!InfCache.init(KJMApplication.getInstance()).getIsVip()) {
					// 自动判断是否需要VIP
					ToastUtil.show("成为认证用户才可操作");
					readyGo(ApplyVipActivity.class, bundle);
					return;
				}
			}
		}

		doPost(requestId, requestBodyJson, clazz, resultListener, errorListener,bundle);
	}

	private void doPost(int requestId, String requestBodyJson,
			Class<T> clazz, SuccessListener<T> resultListener,
			Response.ErrorListener errorListener,Bundle bundle) {
		LogUtil.logJson(requestBodyJson);
		// The configured base URL is used as a format pattern filled with the suffix; every
		// request goes to this one URL and differs only by body and id.
		String url = String.format(AppConfig.ServerUrl.getBaseUrl(),
				AppConfig.ServerUrl.getEncryptSuffix());
		LogUtil.log(url);
		MyGsonRequest request = new MyGsonRequest(requestId, url, clazz, requestBodyJson, resultListener, errorListener);
        
		// The tag is built from the id, e.g. requestId 7 gives "rid7", so
		// cancelPendingRequests("rid7") cancels the pending requests sent with that id.
		addToRequestQueue(request, "rid"+requestId);
	}
	
	protected void readyGo(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(mContext, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
	}

	/**
	 * 成功监听器
	 */
	public interface SuccessListener<T> {
		/**
		 * 成功回调
		 */
		public void onSuccessResponse(T result, int requestId);
	}

}
