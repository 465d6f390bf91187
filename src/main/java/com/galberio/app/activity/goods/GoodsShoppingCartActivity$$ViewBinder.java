/*
 * Binds the shopping-cart screen's list, total-price text and settlement button onto the
 * activity's fields, and attaches the settlement click listener. unbind clears the same three
 * fields.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class GoodsShoppingCartActivity$$ViewBinder<T extends GoodsShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView expects the id to be present in the layout. The description string
        // names the field so that a failed lookup says which binding is missing.
        view = (View) finder.findRequiredView(source, R.id.shop_index_hot_lv, "field 'shopIndexHotLv'");
        target.shopIndexHotLv = (ListView) finder.castView(view, R.id.shop_index_hot_lv, "field 'shopIndexHotLv'");
        view = (View) finder.findRequiredView(source, R.id.total_money_view, "field 'totalMoneyView'");
        target.totalMoneyView = (TextView) finder.castView(view, R.id.total_money_view, "field 'totalMoneyView'");
        view = (View) finder.findRequiredView(source, R.id.settlement_view, "field 'settlementView' and method 'settlement_view'");
        target.settlementView = (TextView) finder.castView(view, R.id.settlement_view, "field 'settlementView'");
        // The click is routed through a listener that holds both this binder and the target, so
        // the activity's settlement handling runs on tap.
        view.setOnClickListener(new GoodsShoppingCartSettlementListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to views that were unbound.
        target.shopIndexHotLv = null;
        target.totalMoneyView = null;
        target.settlementView = null;
    }
}
