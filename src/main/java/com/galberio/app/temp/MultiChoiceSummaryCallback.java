/*
 * Turns a multi-choice dialog selection into one toast on the activity that lists each chosen
 * index with its item text, and always returns true.
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.MaterialDialog;

class MultiChoiceSummaryCallback implements MaterialDialog.ListCallbackMultiChoice {

    final Sample_Material_Dialogs_Activity activity;

    MultiChoiceSummaryCallback(Sample_Material_Dialogs_Activity activity) {
        this.activity = activity;
    }

    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        StringBuilder sb = new StringBuilder();
        // which and text are read as parallel arrays, so text needs at least which.length entries;
        // for which {0,2} and text {A,C} the toast reads "0: A", a newline, then "2: C", and an
        // empty selection gives an empty string.
        for (int i = 0; i < which.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(which[i]);
            sb.append(": ");
            sb.append(text[i]);
        }
        this.activity.showToast(sb.toString());
        return true;
    }
}
