/*
 * Confirm handler for the list's cancel dialog: it gives the clicked dialog to the activity, then
 * calls cancelOrder with the order code captured when the dialog was opened.
 */
package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OrderListCancelRequestListener implements SweetAlertDialog.OnSweetClickListener{
    final OrderListActivity activity;
    final String orderCode;
    OrderListCancelRequestListener(OrderListActivity activity,String orderCode){
        this.activity = activity;
        this.orderCode = orderCode;
    }
    @Override
    public void onClick(SweetAlertDialog ta) {

        // Set first because cancelOrder checks dialog before switching it to the progress state.
        activity.dialog = ta;
        activity.cancelOrder(orderCode);

    }
}
