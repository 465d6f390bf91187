/*
 * Dialog button callback that calls SettingActivity.checkDownloadStatus on press; it is
 * SettingCancelCallback that calls requestLogout.
 */
package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SettingLogoutCallback implements MaterialDialog.SingleButtonCallback{
	final SettingActivity activity;

	SettingLogoutCallback(final SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		activity.checkDownloadStatus();
	}
}
