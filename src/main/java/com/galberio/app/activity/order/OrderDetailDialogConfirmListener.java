/*
 * Confirm handler for the order-detail cancel dialog: it stores the clicked dialog on the activity
 * before starting the cancel request, so later steps can reach that same dialog.
 */
package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OrderDetailDialogConfirmListener implements SweetAlertDialog.OnSweetClickListener{
    final OrderDetailActivity activity;

    OrderDetailDialogConfirmListener(OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        //确认取消订单
        activity.cancelDialog = sweetAlertDialog;
        activity.startCancelOrder();

    }
}
