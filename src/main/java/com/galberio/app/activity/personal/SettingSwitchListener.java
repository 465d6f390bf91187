/*
 * Sends every checked-state change to SettingActivity.checkedListener, the same method
 * SettingCheckedListener uses, so the button argument tells the two routes apart.
 */
package com.galberio.app.activity.personal;

import android.widget.CompoundButton;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  SettingSwitchListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.checkedListener(buttonView, isChecked);
  }
}
