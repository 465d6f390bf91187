/*
 * Stores app-wide settings in a preference file through one shared instance built from the
 * application context: login account, update and push switches, search history, location, two
 * numeric codes, server time and factory-mode options. Each getter reads the store with its own
 * default, so an unset switch reads true or false as chosen in that getter. Some setters drop zero
 * or empty input and keep the earlier value, while the rest write whatever they get.
 */
package com.galberio.app.common.cache;

import android.content.Context;

import com.ObdeRex.base.util.StringUtil;

/*
* 系统配置信息
* */
public class SysCache extends BaseCache{
	private static SysCache cache;

	private static final String SP_FILE_NAME = "sys_cache";
	public static final String FACTORY_MODEL = "FACTORY_MODEL";
	public static final String FACTORY_ENCRYPT = "FACTORY_ENCRYPT";
	public static final String FACTORY_URL = "FACTORY_URL";
	public static final String LOGIN_ACCOUT_KEY = "login_accout";
	public static final String IS_AUTO_CHECK_VERSION = "is_auto_check_version";
	public static final String DOWNLOAD_PLATO = "downloadplato";
	public static final String IS_RECEIVE_PUSH = "is_receive_push";
	public static final String IS_PUSH_order = "is_order_push";
	public static final String IS_FIRST_INTO_APP = "is_first_into_app";
	public static final String SP_HISTORY_SEARCH = "sp_history_search";
	public static final String OPEN_LOCATION_KEY = "open_location_key";
	public static final String XCODE_KEY = "xcode";
	public static final String HCODE_KEY = "hcode";
	public static final String SERVICETIME_KEY = "serviceTime";
	public static final String LOCATION_KEY = "location";
	public static final String IS_SEND_NOTIFY = "is_send_notify";     //通知栏通知

	private int xcode;
	private int hcode;
	private String serviceTime;
	private String location;

	private SysCache(Context ctx) {
		super(ctx, SP_FILE_NAME);
	}

	public static SysCache init(Context context) {
		if (cache == null) {
			cache = new SysCache(context.getApplicationContext());
		}
		return cache;
	}

	public String getLoginAccount() {
		return (String) sp.get(LOGIN_ACCOUT_KEY, "");
	}

	public void setLoginAccount(String str) {
		sp.put(LOGIN_ACCOUT_KEY, str);
	}

	public boolean getAutoVersion() {
		// Automatic version checks read as on until false is stored.
		return (Boolean) sp.get(IS_AUTO_CHECK_VERSION, true);
	}

	public void setAutoVersion(boolean b) {
		sp.put(IS_AUTO_CHECK_VERSION, b);
	}

	public Long getPlato() {
		// Returns a boxed Long of 0 when no id has been stored.
		return (Long) sp.get(DOWNLOAD_PLATO, 0l);
	}

	public void setPlato(Long id) {
		sp.put(DOWNLOAD_PLATO, id);
	}

	public boolean getReceivePush() {
		return (Boolean) sp.get(IS_RECEIVE_PUSH, true);
	}

	public void setReceivePush(boolean b) {
		sp.put(IS_RECEIVE_PUSH, b);
	}

	public boolean getPushOrder() {
		return (Boolean) sp.get(IS_PUSH_order, true);
	}

	public void setPushOrder(boolean b) {
		sp.put(IS_PUSH_order, b);
	}

	public boolean getFirstIntoApp() {
		// Reads true until something stores false, so it marks the state before that flag is first
		// cleared.
		return (Boolean) sp.get(IS_FIRST_INTO_APP, true);
	}

	public void setFirstIntoApp(boolean b) {
		sp.put(IS_FIRST_INTO_APP, b);
	}

	public String getSearchHistory() {
		return (String) sp.get(SP_HISTORY_SEARCH, "");
	}

	public void setSearchHistory(String s) {
		// There is no check here, so null or empty input is written as given.
		sp.put(SP_HISTORY_SEARCH, s);
	}

	public Boolean getIsSendNotify() {
		return (Boolean) sp.get(IS_SEND_NOTIFY, true);
	}

	public void setIsSendNotify(boolean b) {
		sp.put(IS_SEND_NOTIFY, b);
	}

	public Boolean getOpenLocation() {
		return (Boolean) sp.get(OPEN_LOCATION_KEY, false);
	}

	public void setOpenLocation(Boolean s) {
		sp.put(OPEN_LOCATION_KEY, s);
	}
	
	public int getXcode() {
		xcode = (int) sp.get(XCODE_KEY, 0);
		return xcode;
	}

	public void setXcode(int k) {
		// A zero code is ignored, so once set the code cannot go back to 0 through this setter.
		if (k != 0){
			sp.put(XCODE_KEY, k);
		}

	}

	public int getHcode() {
		hcode = (int) sp.get(HCODE_KEY, 0);
		return hcode;
	}

	public void setHcode(int k) {
		// Same rule as setXcode: a zero code never overwrites the stored one.
		if (k != 0) {
			sp.put(HCODE_KEY, k);
		}
	}

	public String getServiceTime() {
		// With no stored value the default is the device's current time in milliseconds as text,
		// so the result changes between calls until setServiceTime stores one.
		serviceTime = (String) sp.get(SERVICETIME_KEY, String.valueOf(System.currentTimeMillis()));
		return serviceTime;
	}

	public void setServiceTime(String returnTime) {
		if (!StringUtil.isEmpty(returnTime)) {
			sp.put(SERVICETIME_KEY, returnTime);
		}
	}

	public String getLocation() {
		// Defaults to the text for Beijing when nothing has been stored.
		location = (String) sp.get(LOCATION_KEY, "北京");
		return location;
	}

	public void setLocation(String location) {
		if (!StringUtil.isEmpty(location)) {
			sp.put(LOCATION_KEY, location);
		}
	}

//	================ factory model settings ================

	public boolean getFactoryModel() {
		// Factory mode and factory encryption both read false until set.
		return (Boolean) sp.get(FACTORY_MODEL, false);
	}

	public void setFactoryModel(boolean b) {
		sp.put(FACTORY_MODEL, b);
	}

	public boolean getFactoryEncrypt() {
		return (Boolean) sp.get(FACTORY_ENCRYPT, false);
	}

	public void setFactoryEncrypt(boolean b) {
		sp.put(FACTORY_ENCRYPT, b);
	}

	public String getFactoryUrl() {
		// Without a stored value this built-in URL template is returned.
		return (String) sp.get(FACTORY_URL, "http://203.0.113.251:10020/app-service/interface/%s");
	}

	public void setFactoryUrl(String b) {
		sp.put(FACTORY_URL, b);
	}

	@Override
	public void destroy() {
		// Drops the singleton so the next init builds a new instance; stored settings are not
		// touched here.
		cache = null;
	}

}
