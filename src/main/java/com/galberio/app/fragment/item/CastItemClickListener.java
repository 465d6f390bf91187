/*
 * Receives row clicks from the list it is attached to and passes the clicked position on to the
 * fragment's goDetail.
 */
package com.galberio.app.fragment.item;

import android.view.View;
import android.widget.AdapterView;

class CastItemClickListener implements AdapterView.OnItemClickListener {
  final CastItemFragment$$ViewBinder binder;

  final CastItemFragment fragment;

  CastItemClickListener(CastItemFragment$$ViewBinder binder, CastItemFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    // p2 is the row index into the adapter that goDetail reads.
    this.fragment.goDetail(p2);
  }
}
