/*
 * Dialog click handler for the order detail screen: it posts an OrderCancleEvent carrying the list
 * position the screen was opened with, then closes the screen.
 */
package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galberio.app.event.OrderCancleEvent;
import de.greenrobot.event.EventBus;

class OrderDetailCancelEventListener implements SweetAlertDialog.OnSweetClickListener {
    final OrderDetailActivity activity;

    OrderDetailCancelEventListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The "position" extra uses the same key OrderListActivity.onItemClick writes, so the list
        // can drop that row.
        EventBus.getDefault().post(new OrderCancleEvent(activity.getIntent().getExtras().getInt("position")));
        activity.finish();
    }
}
