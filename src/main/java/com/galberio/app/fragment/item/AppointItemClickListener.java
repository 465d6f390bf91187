/*
 * Receives row clicks from the list it is attached to and hands the clicked position to the
 * fragment's goDetail.
 */
package com.galberio.app.fragment.item;

import android.view.View;
import android.widget.AdapterView;

class AppointItemClickListener implements AdapterView.OnItemClickListener {
  final AppointItemFragment$$ViewBinder binder;

  final AppointItemFragment fragment;

  AppointItemClickListener(AppointItemFragment$$ViewBinder binder, AppointItemFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    // p2 is the row position, which goDetail uses to index the adapter.
    this.fragment.goDetail(p2);
  }
}
