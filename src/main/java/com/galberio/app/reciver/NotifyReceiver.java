/*
 * Forwards a received intent's extras to an activity started by action name, adding an "action"
 * entry so the opened screen gets the same data plus that marker.
 */
package com.galberio.app.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotifyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent dataIntent) {
		if (dataIntent != null) {
			Intent intent = new Intent("activity.kjm.msgdetailactivity");
			Bundle bundle = dataIntent.getExtras();
			bundle.putString("action", "activity.kjm.msgactivity");
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

}
