/*
 * Click handler for a row's cancel-order view. It holds the order and position that were bound
 * when the row was drawn and passes them to the adapter's OrderActionListener.
 */
package com.galberio.app.order;

import android.view.View;

import com.galberio.app.http.response.MyOrderListResponse;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final MyOrderListResponse.OrderVO order;
    final int position;

    CancelOrderClickListener(OrderListAdapter adapter, MyOrderListResponse.OrderVO order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only orderCode and the stored position go to the callback. The position is the one
        // captured when the row was bound.
        adapter.listener.onCancelOrder(order.orderCode, position);
    }

}
