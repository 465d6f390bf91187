/*
 * Forwards clicks on its view to the detail activity's onclick method. The
 * DebouncingOnClickListener base filters out quick repeat taps, so doClick runs once per accepted
 * click.
 */
package com.galberio.app.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityDetailClickListenerThree extends DebouncingOnClickListener
{

    final ActivityDetailActivity$$ViewBinder binder;

    final ActivityDetailActivity detailActivity;

    ActivityDetailClickListenerThree(ActivityDetailActivity$$ViewBinder binder, ActivityDetailActivity detailActivity)
    {
        this.binder = binder;
        this.detailActivity = detailActivity;
    }

    @Override
    public void doClick(View view)
    {
        // The clicked view is passed along so onclick can tell views apart.
        detailActivity.onclick(view);
    }
}
