/*
 * On a button press, shows a toast with the current text of the activity's inputEditText. That
 * field must already be assigned when the dialog button is clicked.
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PasswordSubmitCallback implements MaterialDialog.SingleButtonCallback {
    PasswordSubmitCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        target.showToast("Password: " + target.inputEditText.getText().toString());
    }
}
