/*
 * Passes each checked-state change, with the button and its new state, to
 * SettingActivity.checkedListener, so the button argument identifies which toggle changed.
 */
package com.galberio.app.activity.personal;

import android.widget.CompoundButton;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  SettingCheckedListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.checkedListener(buttonView, isChecked);
  }
}
