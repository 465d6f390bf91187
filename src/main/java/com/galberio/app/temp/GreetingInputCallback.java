/*
 * Greets with a toast built from the text typed into an input dialog, e.g. input "world" shows
 * "Hello, world!".
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.MaterialDialog;

class GreetingInputCallback implements MaterialDialog.InputCallback {

    GreetingInputCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        target.showToast("Hello, " + input.toString() + "!");
    }
}
