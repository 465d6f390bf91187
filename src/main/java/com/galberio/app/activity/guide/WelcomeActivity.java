/*
 * Splash screen that starts push work and preloads face text on a separate thread, then checks
 * five runtime permissions. If any is denied it launches PermissionsActivity under request code
 * 9527. Otherwise, or when that screen returns with anything but 9527 and result 1, a 3-second
 * countdown starts. When the countdown ends it opens the guide on first launch, clearing that
 * flag, or else the main tab screen. onDestroy cancels a pending countdown so a closed splash does
 * not navigate.
 */
package com.galberio.app.activity.guide;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import butterknife.ButterKnife;

import com.android.volley.error.VolleyError;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.base.PermissionsActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.config.AppConfig;
import com.galberio.app.util.PermissionChecker;

public class WelcomeActivity extends BaseActivity {

	/**
	 * One array serves both the denial check in initData and the request sent to
	 * PermissionsActivity.
	 */
	static final String[] REQUIRED_PERMISSIONS =
			new String[]{
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.CAMERA,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			};

	private PermissionChecker permissionChecker;

	private CountDownTimer splashTimer;

	private void startPermissionsActivity() {
		PermissionsActivity.launch(this, 9527, REQUIRED_PERMISSIONS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other pair, other request codes included, starts the countdown. splashTimer keeps
		// the timer so onDestroy can cancel it.
		if (requestCode == 9527 && resultCode == 1) {
			finish();
		}else {
			splashTimer = new SplashCountDownTimer(3000, 1000).start();
		}
	}

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_welcome);
		ButterKnife.bind(this);
		// Push: 以apikey的方式登录
		PushManager.startWork(getApplicationContext(), 0, AppConfig.ApiKey.getSecret());
		PushSettings.enableDebugMode(context, false);

		// A plain Thread is not bound to the activity, so the preload keeps running after the
		// splash closes.
		new Thread(new PreloadFaceRunnable(this)).start();
	}


	@Override
	protected void initData() {
		permissionChecker = new PermissionChecker(this);
		if (permissionChecker.hasDeniedPermission(REQUIRED_PERMISSIONS)) {
			startPermissionsActivity();
		} else {
			// 倒计时
			splashTimer = new SplashCountDownTimer(3000, 1000).start();
		}

	}

	@Override
	public String getClassName() {
		return "WelcomeActivity";
	}

	@Override
	protected void onDestroy() {
		if (splashTimer != null) {
			splashTimer.cancel();
		}
		super.onDestroy();
	}


	/**
	 * 自定义倒计时类，实现倒计时1S回调
	 */
	class SplashCountDownTimer extends CountDownTimer {

		public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
			// Called with 3000 ms total and 1000 ms ticks. onTick does nothing, so only onFinish
			// acts.
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			openGuideOrMain();
		}


		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	/**
	 * 首次进入打开引导页，否则打开主页
	 */
	private void openGuideOrMain() {
		SysCache sysCache = SysCache.init(this);
        if (sysCache.getFirstIntoApp()) {
			// The flag is cleared before navigating, so the guide appears only on the first launch
			// even if left early.
			sysCache.setFirstIntoApp(false);
			startActionAndFinish("activity.kjm.guideactivity");
		}else{
			startActionAndFinish("activity.kjm.tabmainactivity");
		}
	}



	/**
	 * 接口数据返回成功
	 *
	 * @param data
	 * @param methodFlag
	 */
	@Override
	protected void onRequestSuccess(Object data, int methodFlag) {

	}

	/**
	 * 接口数据返回错误
	 *
	 * @param errorString
	 */
	@Override
	protected void onRequestError(VolleyError errorString) {

	}

}
