package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm callback that carries the workId and imgPath fixed when the dialog was built into deleteWork.
 */
class MyHomePageActionCallback implements MaterialDialog.SingleButtonCallback{
	final MyHomePageActivity activity;
	final int workId ;
	final String imgPath ;

	MyHomePageActionCallback(final MyHomePageActivity activity, final int workId, final String imgPath){
		this.activity = activity;
		this.workId = workId;
		this.imgPath = imgPath;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		activity.deleteWork(workId,imgPath);
	}
}
