/*
 * Lowers GoodsDetailActivity.quantity by one and shows it in the given text view; a tap at 1 or
 * less changes nothing, so this listener never takes it below 1.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.TextView;

class GoodsDetailDecreaseListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;
  private final TextView view;

  GoodsDetailDecreaseListener(GoodsDetailActivity activity, TextView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override public void onClick(View v) {
    if (activity.quantity >= 2) {
      activity.quantity--;
      view.setText(activity.quantity + "");
    }
  }
}
