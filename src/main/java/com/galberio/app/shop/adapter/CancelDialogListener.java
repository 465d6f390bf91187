/*
 * Cancel-button handler for the cart delete confirmation dialog. It only dismisses the dialog, and
 * the cart and list stay unchanged.
 */
package com.galberio.app.shop.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 取消删除
 *
 */
class CancelDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final ShoppingCartAdapter adapter;

    CancelDialogListener(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
