/*
 * Forwards a debounced click on a bound view to the index activity's sample_4 action.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexSample4ClickListener extends DebouncingOnClickListener {
    final SampleIndexActivity$$ViewBinder binder;
    final SampleIndexActivity activity;

    IndexSample4ClickListener(SampleIndexActivity$$ViewBinder binder, SampleIndexActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached through the ButterKnife base class's onClick; the clicked view is not passed on.
     */
    public void doClick(View view) {
        this.activity.sample_4();
    }
}
