/*
 * Confirm-button handler that starts deleting one cart item through its adapter.
 */
package com.galberio.app.shop.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galberio.app.http.bean.CartItemBean;

/**
 * 删除商品
 *
 */
class ConfirmDeleteListener implements SweetAlertDialog.OnSweetClickListener {
    final ShoppingCartAdapter adapter;
    final CartItemBean bean;

    ConfirmDeleteListener(ShoppingCartAdapter adapter, CartItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // showDeleteProgress and showDeleteResult both work on adapter.dialog, so the clicked
        // dialog must be stored before the call.
        adapter.dialog = sweetAlertDialog;
        adapter.showDeleteProgress(bean);
    }
}
