/*
 * Button handler on the empty-orders page that opens the goods list screen by action name and
 * finishes the order list.
 */
package com.galberio.app.activity.order;

import android.view.View;

class OrderListEmptyGoodsClickListener implements View.OnClickListener {

    final OrderListActivity activity;

    OrderListEmptyGoodsClickListener(OrderListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.startActionAndFinish("activity.kjm.goodslistactivity");

    }
}
