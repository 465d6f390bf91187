/*
 * Forwards a debounced click on a bound view to the material dialogs sample activity's
 * showSingleChoice method.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaterialSingleChoiceClickListener extends DebouncingOnClickListener {
    final Sample_Material_Dialogs_Activity$$ViewBinder binder;
    final Sample_Material_Dialogs_Activity activity;

    MaterialSingleChoiceClickListener(Sample_Material_Dialogs_Activity$$ViewBinder binder, Sample_Material_Dialogs_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached through the ButterKnife base class's onClick; the clicked view is not passed on.
     */
    public void doClick(View view) {
        this.activity.showSingleChoice();
    }
}
