package com.galberio.app.activity.goods;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the address id chosen when the dialog was built; the delete uses that id even if
 * the list changed meanwhile.
 */
class ChooseAddressDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ChooseAddressActivity activity;
    final int addressId;

    ChooseAddressDialogCallback(ChooseAddressActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        activity.deleteAddress(addressId);
    }
}
