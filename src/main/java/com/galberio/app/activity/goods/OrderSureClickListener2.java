/*
 * Forwards each debounced click on its bound view to OrderSureActivity.onClickView with the view,
 * so the activity can tell which control was tapped.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSureClickListener2 extends DebouncingOnClickListener {
  private final OrderSureActivity$$ViewBinder binder;
  private final OrderSureActivity activity;

  OrderSureClickListener2(OrderSureActivity$$ViewBinder binder, OrderSureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickView(view);
  }
}
