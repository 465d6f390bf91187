/*
 * Sets up process-wide services when the app starts: a Volley request queue, base-class settings,
 * crash handling through ErrorHandler, the temp and image directories, and Fresco. Static
 * accessors give other code this instance and its queue. getInstance caches, under a lock, the
 * instance the base class returns. resetApp reports the process kill to StatsAgent, then marks the
 * app as exiting and exits.
 */
package com.galberio.app;

import android.content.Context;
import android.view.WindowManager;

import com.ObdeRex.base.application.ZApplication;
import com.ObdeRex.base.util.CrashHandler;
import com.ObdeRex.base.util.StorageUtil;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galberio.app.common.config.AppConfig;

import java.io.File;

public class KJMApplication extends ZApplication {

	private static KJMApplication instance;
	
	public static synchronized KJMApplication getInstance() {
		if (instance == null) {
			instance = (KJMApplication) getApplicationInstance();
		}
		return instance;
	}
	
	@Override
    public void onCreate() {
		super.onCreate();
		// Must run before anything calls getRequestQueue, which reads this field without a null
		// check.
		requestQueue = Volley.newRequestQueue(this);
		
		initContext(this);
		setDebugMode(true);
		setAppName(getResources().getString(R.string.app_name));
		CrashHandler.getInstance(new ErrorHandler(this)).init(this);
		
		initDirs();
	    Fresco.initialize(getInstance());
	   
		setPackageName(getPackageName());
    }

	/**
	 * Each path is the StorageUtil root plus a configured subdirectory. mkdirs also creates any
	 * missing parents, and an existing directory is left alone.
	 */
	protected void initDirs() {

		String tempDirPath = StorageUtil.getRootPath(this) + AppConfig.DirConfig.TEMP_DIR;
		String imgDirPath = StorageUtil.getRootPath(this) + AppConfig.DirConfig.IMG_DIR;

		File tempFile = new File(tempDirPath);
		
		if (!tempFile.exists()) {
			tempFile.mkdirs();
		}

		File imgDirFile = new File(imgDirPath);
		if (!imgDirFile.exists()) {
			imgDirFile.mkdirs();
		}

	}
	
	
	public void resetApp() {
		com.stats.agent.StatsAgent.onKillProcess(getApplicationContext());
		setExiting(true);
		exitApp();
	}
	
	/**
	 * One shared object: every caller of getLayoutParams gets this same instance, so a change made
	 * by one caller is seen by all.
	 */
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

	public WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	private RequestQueue requestQueue;
	
	/**
	 * Casts the application context, so the Context passed in must belong to this app with
	 * KJMApplication as its application class, or a ClassCastException is thrown.
	 */
	public static RequestQueue getRequestQueue(Context appCa) {
		return ((KJMApplication)appCa.getApplicationContext()).requestQueue;
	}
}
