/*
 * Binds ShopGoodsChargeActivity's views: bind finds each required view by id and casts it to the
 * declared type of the matching target field (three text views, the list and the pull frame).
 * findRequiredView throws if a view is missing, so the layout must hold all five ids. unbind sets
 * all five fields back to null.
 */
package com.galberio.app.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ShopGoodsChargeActivity$$ViewBinder<T extends ShopGoodsChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charge_sellcount, "field 'chargeSellcount'");
    target.chargeSellcount = finder.castView(view, R.id.charge_sellcount, "field 'chargeSellcount'");
    view = finder.findRequiredView(source, R.id.charge_commission, "field 'chargeCommission'");
    target.chargeCommission = finder.castView(view, R.id.charge_commission, "field 'chargeCommission'");
    view = finder.findRequiredView(source, R.id.charge_collect, "field 'chargeCollect'");
    target.chargeCollect = finder.castView(view, R.id.charge_collect, "field 'chargeCollect'");
    view = finder.findRequiredView(source, R.id.shop_goods_charge_lv, "field 'shopGoodsChargeLv'");
    target.shopGoodsChargeLv = finder.castView(view, R.id.shop_goods_charge_lv, "field 'shopGoodsChargeLv'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    // castView's generic return lets this same call fill a field typed PtrAnimFrameLayout.
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.chargeSellcount = null;
    target.chargeCommission = null;
    target.chargeCollect = null;
    target.shopGoodsChargeLv = null;
    target.ptrFrame = null;
  }
}
