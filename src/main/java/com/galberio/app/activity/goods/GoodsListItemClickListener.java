/*
 * Passes only the tapped row position to GoodsListActivity.onItemClick; the adapter view, row view
 * and row id are dropped, so the activity must find the row from the position alone.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
  private final GoodsListActivity$$ViewBinder binder;
  private final GoodsListActivity activity;

  GoodsListItemClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
