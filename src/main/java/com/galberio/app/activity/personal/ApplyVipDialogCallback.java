/*
 * Dialog button callback for ApplyVipActivity that calls clearSelectedImage when pressed, ignoring
 * which dialog and action are reported.
 */
package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ApplyVipDialogCallback implements MaterialDialog.SingleButtonCallback{
	final ApplyVipActivity activity;

	ApplyVipDialogCallback(final ApplyVipActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		activity.clearSelectedImage();
	}
}
