/*
 * Runs when the positive button of the delete confirmation is pressed, and deletes the goods whose
 * id onItemAction stored in the activity's goodsId when the delete action was tapped.
 */
package com.galberio.app.activity.shop;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteGoodsCallback implements MaterialDialog.SingleButtonCallback {
    final ShopIndexActivity activity;

    DeleteGoodsCallback(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        activity.deleteGoods(activity.goodsId);
    }
}
