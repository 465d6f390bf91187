/*
 * OK-button handler for the success dialog that ends the cart delete flow. It deletes the item
 * from the cart cache by id and drops it from the adapter's list. It then posts
 * GoodsShoppingCartEvent, redraws the list and closes the shared dialog.
 */
package com.galberio.app.shop.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galberio.app.common.cache.CartCache;
import com.galberio.app.event.GoodsShoppingCartEvent;
import com.galberio.app.http.bean.CartItemBean;

import de.greenrobot.event.EventBus;

/**
 * 删除购物车成功
 *
 */
class DeleteCartListener implements SweetAlertDialog.OnSweetClickListener {
    final ShoppingCartAdapter adapter;
    final CartItemBean bean;

    DeleteCartListener(ShoppingCartAdapter adapter, CartItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) { // 更新缓存
        CartCache.init(adapter.context).delCart(bean.id);
        // List.remove(Object) drops the first element equal to bean, which is the instance taken
        // from this list when the row was bound.
        adapter.getDataHolder().getList().remove(bean);
        EventBus.getDefault().post(new GoodsShoppingCartEvent());
        adapter.notifyDataSetChanged(); // 更新UI
        // This is the same dialog that ConfirmDeleteListener stored and that was turned into the
        // success dialog.
        adapter.dialog.dismiss(); // 关闭dialog
    }
}
