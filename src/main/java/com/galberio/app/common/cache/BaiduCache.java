/*
 * Singleton cache for a channel id kept in the baidu_cache store through BaseCache. Reading gives
 * "" when nothing is stored. Setting ignores null or empty ids, so setChannleId never replaces a
 * saved id with an empty one.
 */
package com.galberio.app.common.cache;

import android.content.Context;
import android.text.TextUtils;

public class BaiduCache extends BaseCache {
	private static final String SP_FILE_NAME = "baidu_cache";
	private static BaiduCache instance;
	public static final String BD_CHANNEL_ID_KEY = "bd_channel_id";

	private BaiduCache(Context context) {
		super(context, SP_FILE_NAME);
	}

	public static BaiduCache init(Context context) {
		if (instance == null) {
			instance = new BaiduCache(context.getApplicationContext());
		}
		return instance;
	}

	public String getChannleId() {
		return getString(BD_CHANNEL_ID_KEY, "");
	}

	public void setChannleId(String channleId) {
		if (!TextUtils.isEmpty(channleId)) {
			sp.put(BD_CHANNEL_ID_KEY, channleId);
		}
	}

	@Override
	public void destroy() {
		instance = null;
	}

}
