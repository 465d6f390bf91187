package com.galberio.app.activity.goods;

import android.view.View;

class GoodsCloseClickListener implements android.view.View.OnClickListener {
    final GoodsDetailActivity activity;

    GoodsCloseClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Despite the class name, a tap places the order.
     */
    public void onClick(View view) {
        activity.placeOrder();
    }
}
