/*
 * Handles text from a schedule dialog: blank input deletes the selected event, other input is
 * saved, trimmed, as a custom event.
 */
package com.galberio.app.activity.personal;

import com.afollestad.materialdialogs.MaterialDialog;

class MyScheduleInputCallback implements MaterialDialog.InputCallback{
	final MyScheduleActivity activity;

	MyScheduleInputCallback(final MyScheduleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onInput(MaterialDialog dialog, CharSequence input) {
		// Whitespace-only input counts as blank; with no selectedEvent it does nothing at all.
		if (input.toString().trim().length() == 0) {
			if (activity.selectedEvent != null) {
				activity.deleteSchedule();
			}
		} else {
			activity.saveCustomEvent(input.toString().trim());
		}
	}
}
