package com.galberio.app.activity.goods;

import android.view.View;

class GoodsDetailOnClickListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;

  GoodsDetailOnClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.checkLoginAndVip();
  }
}
