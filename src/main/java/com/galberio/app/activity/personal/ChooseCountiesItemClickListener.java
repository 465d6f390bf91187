/*
 * Turns a list item click into ChooseCountiesActivity.onOnItemClick with only the item's position;
 * parent, view and row id are discarded.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.AdapterView;

class ChooseCountiesItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseCountiesActivity$$ViewBinder binder;
  final ChooseCountiesActivity activity;

  ChooseCountiesItemClickListener(ChooseCountiesActivity$$ViewBinder binder, ChooseCountiesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position counts from 0 in adapter order, so the activity maps it back to its own data.
    activity.onOnItemClick(position);
  }
}
