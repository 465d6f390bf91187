/*
 * Plain tap handler tied to one GoodsDetailActivity. It has no debouncing, so each tap, quick
 * repeats included, calls placeOrder.
 */
package com.galberio.app.activity.goods;

import android.view.View;

class GoodsPlaceOrderClickListener implements android.view.View.OnClickListener {
    final GoodsDetailActivity activity;

    GoodsPlaceOrderClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap places the order.
     */
    public void onClick(View view) {
        activity.placeOrder();
    }
}
