/*
 * Click listener that forwards a view click to OrderDetailActivity.onClickView; extending
 * ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so the handler does
 * not run twice for one tap.
 */
package com.galberio.app.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailClickListenerC extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder viewBinder;
  final OrderDetailActivity target;
  OrderDetailClickListenerC(
    OrderDetailActivity$$ViewBinder viewBinder,
    OrderDetailActivity target
  ) {
    this.viewBinder = viewBinder;
    this.target = target;
  }
  @Override
  public void doClick(
    View p0
  ) {
    target.onClickView(p0);
  }
}
