/*
 * Base for singleton caches that keep values in an SPUtil store named by path. clear wipes the
 * store and then calls destroy, so the next init builds a new instance.
 */
package com.galberio.app.common.cache;

import android.content.Context;

import com.ObdeRex.base.util.SPUtil;

public abstract class BaseCache{
	public SPUtil sp;

	public BaseCache(Context context, String path) {
		sp = new SPUtil(context, path);
	}

	public void clear() {
		sp.clear();
		destroy();
	}

	public void remove(String key) {
		sp.remove(key);
	}
	
	/**
	 * Returns the stored value as text, or null when sp.get returns null.
	 */
	public String getString(String key, String value) {
		String data = null;
		Object obj = sp.get(key, value);
		if (obj != null) {
			data = obj.toString();
		}
		return data;
	}

	/**
	 * cache一般都是单例模式，destroy用于释放单例，
	 * 以便清理数据后手动释放内存
	 * */
	public abstract void destroy();
}
