/*
 * Serves as the button of the empty-shop layout and opens the goods list screen by its action name
 * through the activity's startAction.
 */
package com.galberio.app.activity.shop;

import android.view.View;

class GoodsListClickListener implements View.OnClickListener {
    final ShopIndexActivity activity;

    GoodsListClickListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startAction("activity.kjm.goodslistactivity");
    }
}
