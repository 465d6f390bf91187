/*
 * Handles the share button inside the shop QR dialog: it starts the shop share screen through the
 * activity, then closes the dialog this listener was created with.
 */
package com.galberio.app.activity.shop;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ShareShopClickListener implements View.OnClickListener {
    final ShopIndexActivity activity;
    final MaterialDialog dialog;

    ShareShopClickListener(ShopIndexActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.shareShop();
        dialog.dismiss();
    }
}
