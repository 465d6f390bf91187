/*
 * Takes the text entered in a MaterialDialog input field, turns the CharSequence into a String and
 * hands it to MyScoreActivity's exchangeByInput.
 */
package com.galberio.app.activity.shop;

import com.afollestad.materialdialogs.MaterialDialog;

class InputCallbackListener implements MaterialDialog.InputCallback {
    final MyScoreActivity activity;

    InputCallbackListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        activity.exchangeByInput(charSequence.toString());
    }
}
