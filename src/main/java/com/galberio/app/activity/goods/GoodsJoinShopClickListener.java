/*
 * Butter Knife debounced listener: an accepted tap calls GoodsDetailActivity.join_shop_view, and a
 * burst of rapid taps results in a single call.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsJoinShopClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsJoinShopClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.join_shop_view();
    }
}
