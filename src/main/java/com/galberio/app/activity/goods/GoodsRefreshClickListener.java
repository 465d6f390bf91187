package com.galberio.app.activity.goods;

import android.view.View;

class GoodsRefreshClickListener implements android.view.View.OnClickListener {
    final GoodsDetailActivity activity;

    GoodsRefreshClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap adds the goods to the shop.
     */
    public void onClick(View view) {
        activity.addGoodsToShop();
    }
}
