package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm callback that carries the type and text fixed when the dialog was built into deleteWork.
 */
class MyHomePageActionCallback implements MaterialDialog.SingleButtonCallback{
	final MyHomePageActivity activity;
	final int type ;
	final String text ;

	MyHomePageActionCallback(final MyHomePageActivity activity, final int type, final String text){
		this.activity = activity;
		this.type = type;
		this.text = text;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		activity.deleteWork(type,text);
	}
}
