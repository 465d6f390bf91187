/*
 * Finishes the held share dialog activity on any message, whatever its code, so share callbacks
 * can close the dialog by posting here.
 */
package com.galberio.app.activity.share;

import android.os.Handler;
import android.os.Message;

/**
 * 收到任意消息时关闭分享对话框
 */
class FinishHandler extends Handler {
	/**持有的activity**/
	final ShareDialogActivity activity;
	FinishHandler(ShareDialogActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg){
		activity.finish();
	}
}
