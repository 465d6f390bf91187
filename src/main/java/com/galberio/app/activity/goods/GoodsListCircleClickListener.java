/*
 * Calls GoodsListActivity.circle_layout for each debounced click on the bound view; the clicked
 * view is not passed on, so every bound view triggers the same action.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsListCircleClickListener extends DebouncingOnClickListener {
  private final GoodsListActivity$$ViewBinder binder;
  private final GoodsListActivity activity;

  GoodsListCircleClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.circle_layout();
  }
}
