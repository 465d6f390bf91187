/*
 * Closes whichever dialog was clicked; used for the confirm dialog's cancel button and the failure
 * notice's confirm button, so nothing else changes.
 */
package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OrderListDismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final OrderListActivity activity;

    OrderListDismissDialogListener(OrderListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
