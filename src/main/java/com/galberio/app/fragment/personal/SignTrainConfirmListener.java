package com.galberio.app.fragment.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog positive-button callback that passes its stored item index back to the fragment.
 */
class SignTrainConfirmListener implements MaterialDialog.SingleButtonCallback {
    final SignTrainFragment fragment;
    final int index;

    SignTrainConfirmListener(SignTrainFragment fragment, int index) {
        this.fragment = fragment;
        // The index is fixed when the listener is built and is used as it stands on click.
        this.index = index;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.fragment.deleteSignUp(this.index);
    }
}
