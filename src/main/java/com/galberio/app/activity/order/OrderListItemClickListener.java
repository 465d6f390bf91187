/*
 * Item-click listener created by the view binder; of the four callback arguments it passes only
 * the row position, p2, on to OrderListActivity.onItemClick.
 */
package com.galberio.app.activity.order;

import android.view.View;
import android.widget.AdapterView;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
  final OrderListActivity$$ViewBinder viewBinder;
  final OrderListActivity target;
  OrderListItemClickListener(
    OrderListActivity$$ViewBinder viewBinder,
    OrderListActivity target
  ) {
    this.viewBinder = viewBinder;
    this.target = target;
  }
  @Override
  public void onItemClick(
    AdapterView<?> p0,
    View p1,
    int p2,
    long p3
  ) {
    target.onItemClick(p2);
  }
}
