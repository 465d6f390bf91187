/*
 * Sends just the tapped row position to GoodsSearchActivity.onItemClick; the adapter view, row
 * view and row id are dropped, so the activity finds the row by position alone.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

class GoodsSearchItemClickListener implements AdapterView.OnItemClickListener {
  private final GoodsSearchActivity$$ViewBinder binder;
  private final GoodsSearchActivity activity;

  GoodsSearchItemClickListener(GoodsSearchActivity$$ViewBinder binder, GoodsSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
