package com.galberio.app.activity.goods;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the row position chosen when the dialog was built; the delete uses that position even if
 * the list changed meanwhile.
 */
class ChooseAddressDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ChooseAddressActivity activity;
    final int position;

    ChooseAddressDialogCallback(ChooseAddressActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        activity.deleteAddress(position);
    }
}
