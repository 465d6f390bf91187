/*
 * Maps a single-choice pick to a sex code by adding 1 to the zero-based index and submits it as
 * edit type 3 only when it differs from userInfo.sex.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SexChoiceCallback implements MaterialDialog.ListCallbackSingleChoice{
	final PersonInfoActivity activity;

	SexChoiceCallback(final PersonInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
		// Example: picking the second item gives which 1, code 2, sent as the string "2".
		if (activity.userInfo.sex != (which + 1)) {
			activity.submitEdit(3, (which + 1) + "");
		}
		// Returning true accepts the selection.
		return true;
	}
}
