/*
 * Plain tap handler with no debouncing: each tap calls GoodsDetailActivity.addGoodsToShop, so
 * quick double taps reach it twice.
 */
package com.galberio.app.activity.goods;

import android.view.View;

class GoodsAddToShopClickListener implements android.view.View.OnClickListener {
    final GoodsDetailActivity activity;

    GoodsAddToShopClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.addGoodsToShop();
    }
}
