/*
 * Summarizes a multi-choice selection as one toast and returns true on every call, so every
 * selection is accepted.
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.MaterialDialog;

class MultiChoiceSummaryCallback2 implements MaterialDialog.ListCallbackMultiChoice {
    MultiChoiceSummaryCallback2(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        StringBuilder builder = new StringBuilder();
        // which and text are parallel arrays. Indices 0 and 2 with texts A and C give "0: A", a
        // line break, then "2: C". An empty selection gives an empty toast.
        for (int i = 0; i < which.length; i++) {
            if (i > 0) builder.append('\n');
            builder.append(which[i]);
            builder.append(": ");
            builder.append(text[i]);
        }
        target.showToast(builder.toString());
        return true; // allow selection
    }
}
