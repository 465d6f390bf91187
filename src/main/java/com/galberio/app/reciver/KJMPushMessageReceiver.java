/*
 * Handles Baidu push callbacks. After a successful bind with a new channel id, it posts that id to
 * the server, and only when the request succeeds does it cache the id in BaiduCache. Pass-through
 * messages are parsed from JSON and turned into local notifications, depending on message type,
 * login state and the SysCache settings. The other callbacks only log or do nothing.
 */
package com.galberio.app.reciver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.galberio.app.KJMApplication;
import com.galberio.app.common.cache.BaiduCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.BdPushBindRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.util.NotificationUtil;

import java.util.List;

import org.json.JSONObject;

public class KJMPushMessageReceiver<T> extends PushMessageReceiver implements
		Response.ErrorListener, VolleyUtil.SuccessListener<T> {

	/**
	 * Carries the channel id from the bind request to its success callback, which caches it. Each
	 * new bind attempt overwrites it.
	 */
	private String pendingChannelId;

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {

		if (StringUtil.isEmpty(channelId) || StringUtil.isEmpty(userId)) {
			return;
		} else {

			LogUtil.info("kjm", "onBind" + " errorCode=" + errorCode + " appid="
					+ appid + " userId=" + userId + " channelId=" + channelId
					+ " requestId=" + requestId);

			// Only a zero errorCode counts as bound. Comparing with the cached id skips the
			// request when this channel was already sent. If the request fails nothing is cached,
			// so the next bind with the same id retries.
			if (errorCode == 0
					&& !BaiduCache.init(context).getChannleId()
							.equals(channelId)) {

				pendingChannelId = channelId;
				// 向服务器端绑定百度推送ChannelId
				bindChannel(context, channelId);
			}
		}

	}

	private void bindChannel(Context context, String channelId) {
		// This receiver is both the success and the error listener; 1005 is handed back as the
		// request code.
		VolleyUtil.getInstance(context).startRequest(1005,
				new BdPushBindRequest(channelId).toJson(),
				BaseResponse.class, this, this);
	}

	@Override
	public void onUnbind(Context context, int arg1, String arg2) {
		LogUtil.debug("kjm", "onUnbind" + " errorCode=" + arg1 + " requestId = "
				+ arg2);
	}

	@Override
	public void onSetTags(Context arg0, int arg1, List<String> arg2,
			List<String> arg3, String arg4) {

	}

	@Override
	public void onDelTags(Context arg0, int arg1, List<String> arg2,
			List<String> arg3, String arg4) {

	}

	@Override
	public void onListTags(Context arg0, int arg1, List<String> arg2,
			String arg3) {

	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {

		LogUtil.debug("kjm", "透传消息" + " message=\"" + message
				+ "\" customContentString=" + customContentString);

		try {

			if (SysCache.init(context).getReceivePush()) {

				JSONObject messsageJson = new JSONObject(message);
				// custom_content is itself a JSON string. If it is missing, optString gives an
				// empty string and the nested parse throws, which the catch below absorbs.
				String contentStr = messsageJson.optString("custom_content");
				JSONObject contentJson = new JSONObject(contentStr);

				String title = contentJson.optString("title");
				String content = contentJson.optString("content");
				int msgType = contentJson.optInt("msgType");
				Intent intent = new Intent(
						"android.intent.action.notify");
				// The bundle added below also has a "msg" key, which replaces this placeholder
				// with the content text.
				intent.putExtra("msg", "hello receiver.");

				Bundle bd = new Bundle();
				bd.putString("msg", content);
				bd.putString("title", title);
				bd.putString("content", content);
				intent.putExtras(bd);

				// The flag is set before any filtering, so it is raised even when no notification
				// is shown.
				InfCache.init(context)
						.setMsgFlag(1);
				// Type 2 is always shown; other types need a logged-in user, and type 10 also
				// needs the order-push setting. For example, type 10 with the user logged in but
				// that setting off shows nothing.
				if (2 == msgType) {
					NotificationUtil.showNotification(context, title, content,
							intent);
				} else {
					if (InfCache.init(context).isLogin()) {
						if (10 == msgType) {
							if (SysCache.init(context).getPushOrder()) {
								NotificationUtil.showNotification(context,
										title, content, intent);
							}
						} else {
							NotificationUtil.showNotification(context, title,
									content, intent);
						}
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNotificationArrived(Context arg0, String arg1, String arg2,
			String arg3) {

	}

	@Override
	public void onNotificationClicked(Context arg0, String title,
			String description, String customContent) {

		LogUtil.debug("kjm", "通知点击" + " title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContent);

	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

	@Override
	public void onSuccessResponse(T response, int REQUEST_CODE) {
		// Uses the application context because this callback receives none.
		BaiduCache.init(KJMApplication.getInstance().getContext())
				.setChannleId(pendingChannelId);
	}

}
