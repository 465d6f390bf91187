/*
 * Sends the text typed into an input dialog to one of four AddressAddActivity fields. The field is
 * picked by the kind number fixed when the callback is built.
 */
package com.galberio.app.activity.goods;

import com.afollestad.materialdialogs.MaterialDialog;

class AddressInputCallback implements MaterialDialog.InputCallback {
    final AddressAddActivity activity;
    /**
     * Fixed at construction. 2 to 5 each pick a target view, and any other value makes onInput do
     * nothing.
     */
    final int inputKind;

    AddressInputCallback(AddressAddActivity activity, int inputKind) {
        this.activity = activity;
        this.inputKind = inputKind;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        switch (inputKind) {
            case 2:
                activity.detailAddressView.setText(charSequence.toString());
                break;
            case 3:
                activity.addressNameView.setText(charSequence.toString());
                break;
            case 4:
                activity.photoView.setText(charSequence.toString());
                break;
            case 5:
                activity.codeView.setText(charSequence.toString());
                break;
        }
    }
}
