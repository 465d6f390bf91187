/*
 * Forwards each debounced click on its bound view to GoodsSearchActivity.onClickView with the
 * view, so the activity can tell which control was tapped.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsSearchClickListener extends DebouncingOnClickListener {
  private final GoodsSearchActivity$$ViewBinder binder;
  private final GoodsSearchActivity activity;

  GoodsSearchClickListener(GoodsSearchActivity$$ViewBinder binder, GoodsSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickView(view);
  }
}
