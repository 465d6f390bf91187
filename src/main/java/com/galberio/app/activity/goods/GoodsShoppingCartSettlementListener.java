/*
 * Calls settlement_view on GoodsShoppingCartActivity for each debounced click on the bound view;
 * the clicked view is not passed, so settlement starts the same way whichever bound view fires.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsShoppingCartSettlementListener extends DebouncingOnClickListener {
  private final GoodsShoppingCartActivity$$ViewBinder binder;
  private final GoodsShoppingCartActivity activity;

  GoodsShoppingCartSettlementListener(GoodsShoppingCartActivity$$ViewBinder binder,
      GoodsShoppingCartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.settlement_view();
  }
}
