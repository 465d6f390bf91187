/*
 * Calls GoodsDetailActivity.product_parame_view on each accepted tap. DebouncingOnClickListener
 * drops taps arriving too close together, so a double tap runs it only once.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsParameterClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsParameterClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.product_parame_view();
    }
}
