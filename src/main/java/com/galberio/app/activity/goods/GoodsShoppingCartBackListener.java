/*
 * Finishes the cart activity, posts a GoodsActivityFinishEvent on the default EventBus, then
 * starts the goods list screen by its action string, in that order.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import com.galberio.app.event.GoodsActivityFinishEvent;
import de.greenrobot.event.EventBus;

class GoodsShoppingCartBackListener implements View.OnClickListener {
  private final GoodsShoppingCartActivity activity;

  GoodsShoppingCartBackListener(GoodsShoppingCartActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
    EventBus.getDefault().post(new GoodsActivityFinishEvent());
    activity.startAction("activity.kjm.goodslistactivity");
  }
}
