/*
 * Debounced tap handler that calls GoodsDetailActivity.add_to_card_view. Butter Knife's base class
 * drops rapid repeat taps, so one press does not run it twice.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsAddToCartClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsAddToCartClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.add_to_card_view();
    }
}
