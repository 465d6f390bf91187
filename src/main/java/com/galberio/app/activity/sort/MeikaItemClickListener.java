/*
 * Forwards each tap on the meika_lv list to MeikaListActivity.onItemClick, passing only the tapped
 * position and dropping the parent, view and row id.
 */
package com.galberio.app.activity.sort;

import android.view.View;
import android.widget.AdapterView;

class MeikaItemClickListener implements AdapterView.OnItemClickListener {

  final MeikaListActivity$$ViewBinder binder;
  final MeikaListActivity activity;

  MeikaItemClickListener(
      MeikaListActivity$$ViewBinder binder, MeikaListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id
  ) {
    activity.onItemClick(position);
  }
}
