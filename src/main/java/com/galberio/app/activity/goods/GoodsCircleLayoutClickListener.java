/*
 * Debounced tap handler that calls GoodsDetailActivity.circle_layout. Butter Knife's
 * DebouncingOnClickListener ignores repeat taps that arrive before the first has been handled.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsCircleLayoutClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsCircleLayoutClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.circle_layout();
    }
}
