/*
 * Forwards a tap on a goods list row to the activity's goGoodsDetail, passing only the row
 * position; the parent, view and row id are not used.
 */
package com.galberio.app.activity.shop;

import android.view.View;
import android.widget.AdapterView;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
  final ShopIndexActivity$$ViewBinder binder;
  final ShopIndexActivity activity;

  GoodsItemClickListener(ShopIndexActivity$$ViewBinder binder, ShopIndexActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.goGoodsDetail(position);
  }
}
