/*
 * Dialog button callback that calls SettingActivity.requestLogout when pressed, whatever dialog or
 * action is reported.
 */
package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SettingCancelCallback implements MaterialDialog.SingleButtonCallback {
	final SettingActivity activity;

	SettingCancelCallback(final SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		activity.requestLogout();
	}
}
