/*
 * Calls GoodsDetailActivity.addToCart on every click; this plain listener does not debounce, so
 * quick repeated taps each reach it.
 */
package com.galberio.app.activity.goods;

import android.view.View;

class GoodsSheetAddToCartClickListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;

  GoodsSheetAddToCartClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.addToCart();
  }
}
