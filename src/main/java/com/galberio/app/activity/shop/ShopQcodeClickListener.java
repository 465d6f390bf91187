package com.galberio.app.activity.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click handler for the shop QR image that calls the activity's showShopQcode.
 */
class ShopQcodeClickListener extends DebouncingOnClickListener {
  final ShopIndexActivity$$ViewBinder binder;
  final ShopIndexActivity activity;

  ShopQcodeClickListener(ShopIndexActivity$$ViewBinder binder, ShopIndexActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showShopQcode();
  }
}
