package com.galberio.app.temp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Runs on every keystroke only because the builder calls alwaysCallInputCallback; without that it
 * would run on submit alone.
 */
class CustomInvalidationInputCallback implements MaterialDialog.InputCallback {

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        // Runs on every change: the submit button is off while the text is "hello", in any case.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!"hello".equalsIgnoreCase(input.toString()));
    }
}
