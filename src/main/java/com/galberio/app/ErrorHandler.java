package com.galberio.app;

import com.ObdeRex.base.util.CrashHandler;
import com.stats.agent.StatsAgent;

/**
 * Reports an uncaught error and shuts the app down.
 */
class ErrorHandler implements CrashHandler.OnCrashListener{
	
	final KJMApplication app;
	
	ErrorHandler(KJMApplication app) {
		this.app = app;
	}
	
	@Override
	public void onCrash(Throwable e) {
		StatsAgent.reportError(app, e);
        app.setExiting(true);
        app.exitApp();
	}
}
