/*
 * Turns the dialog that was clicked into an error notice saying the order was not cancelled,
 * reusing that dialog rather than opening a new one.
 */
package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galberio.app.R;

class OrderDetailNotCancelledDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final OrderDetailActivity activity;

    OrderDetailNotCancelledDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The cancel button is hidden and both listeners are cleared; with no confirm listener
        // set, the library's confirm button just dismisses the dialog.
        sweetAlertDialog.setTitleText("取消订单!")
                .setContentText("订单未被取消")
                .setConfirmText(activity.context.getString(R.string.common_sure))
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);

    }
}
