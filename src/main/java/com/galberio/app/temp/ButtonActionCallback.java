/*
 * Turns a dialog button press into a toast on the sample activity naming the pressed action. The
 * text is the DialogAction constant name plus "!", so the positive button shows "POSITIVE!".
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An easy way to handle button click events.
 */
class ButtonActionCallback implements MaterialDialog.SingleButtonCallback {

    ButtonActionCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        target.showToast(which.name() + "!");
    }
}
