package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galberio.app.event.OrderCancleEvent;

class OrderDetailCancelEventListener implements SweetAlertDialog.OnSweetClickListener {
    final OrderDetailActivity activity;

    OrderDetailCancelEventListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Posts the row index the list passed in, so OrderListActivity removes that row; the
        // extras must contain "position".
        c.a.a.c_2.a().d(new OrderCancleEvent(activity.getIntent().getExtras().getInt("position")));
        activity.finish();
    }
}
