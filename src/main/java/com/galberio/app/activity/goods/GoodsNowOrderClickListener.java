/*
 * Debounced tap handler for GoodsDetailActivity.now_order_view. The Butter Knife base class
 * filters quick repeat taps, so one press runs it once.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsNowOrderClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsNowOrderClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.now_order_view();
    }
}
