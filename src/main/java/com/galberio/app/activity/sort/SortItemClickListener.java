/*
 * Passes each tap on the sort_lv list to SortListActivity.onitemClick with only the tapped
 * position, ignoring the parent, view and row id.
 */
package com.galberio.app.activity.sort;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
  final SortListActivity$$ViewBinder binder;
  final SortListActivity activity;

  SortItemClickListener(
      SortListActivity$$ViewBinder binder, SortListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id
  ) {
    activity.onitemClick(position);
  }
}
