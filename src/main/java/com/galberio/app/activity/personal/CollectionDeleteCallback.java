/*
 * Dialog button callback that calls CollectionListActivity.deleteCollection with a type fixed when
 * the callback was built.
 */
package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CollectionDeleteCallback implements MaterialDialog.SingleButtonCallback{
	final CollectionListActivity activity;
	/**
	 * Captured once at construction and passed unchanged on every press.
	 */
	final int type;

	CollectionDeleteCallback(final CollectionListActivity activity, final int type){
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		activity.deleteCollection(type);
	}
}
