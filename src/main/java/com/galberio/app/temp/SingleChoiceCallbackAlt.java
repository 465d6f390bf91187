/*
 * Shows a single-choice pick as a toast of its zero-based index and text, and returns true so the
 * pick is accepted. E.g. the first item gives "0: " plus its text.
 */
package com.galberio.app.temp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SingleChoiceCallbackAlt implements MaterialDialog.ListCallbackSingleChoice {

    SingleChoiceCallbackAlt(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        target.showToast(which + ": " + text);
        return true; // allow selection
    }
}
