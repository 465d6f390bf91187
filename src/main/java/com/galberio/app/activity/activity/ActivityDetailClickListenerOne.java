/*
 * Click handler that forwards each click on its view to the detail activity's onclick method. As a
 * DebouncingOnClickListener, it drops rapid repeat clicks before doClick runs.
 */
package com.galberio.app.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityDetailClickListenerOne extends DebouncingOnClickListener
{

    final ActivityDetailActivity$$ViewBinder binder;

    final ActivityDetailActivity detailActivity;

    ActivityDetailClickListenerOne(ActivityDetailActivity$$ViewBinder binder, ActivityDetailActivity detailActivity)
    {
        this.binder = binder;
        this.detailActivity = detailActivity;
    }

    @Override
    public void doClick(View view)
    {
        // Any view wired to this listener reaches the same onclick.
        detailActivity.onclick(view);
    }
}
