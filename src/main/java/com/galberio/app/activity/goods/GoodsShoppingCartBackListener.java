package com.galberio.app.activity.goods;

import android.view.View;

import com.galberio.app.event.GoodsActivityFinishEvent;
import event.bus.core.EventPoster;

class GoodsShoppingCartBackListener implements View.OnClickListener {
  private final GoodsShoppingCartActivity activity;

  GoodsShoppingCartBackListener(GoodsShoppingCartActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
    EventPoster.getDefault().post(new GoodsActivityFinishEvent());
    activity.startAction("activity.kjm.goodslistactivity");
  }
}
