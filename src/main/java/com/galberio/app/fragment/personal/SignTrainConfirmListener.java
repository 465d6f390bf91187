package com.galberio.app.fragment.personal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog positive-button callback that passes its stored target id back to the fragment.
 */
class SignTrainConfirmListener implements MaterialDialog.SingleButtonCallback {
    final SignTrainFragment fragment;
    final int targetId;

    SignTrainConfirmListener(SignTrainFragment fragment, int targetId) {
        this.fragment = fragment;
        // The id is fixed when the listener is built and is used as it stands on click.
        this.targetId = targetId;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.fragment.deleteSignUp(this.targetId);
    }
}
