/*
 * List item listener that the view binder sets on my_item_lv; it forwards only the clicked row
 * position to goDetail and ignores the view and row id, so tapping the third row passes 2.
 */
package com.galberio.app.activity.item;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final MyItemListActivity$$ViewBinder binder;

  final MyItemListActivity activity;

  ItemClickListener(MyItemListActivity$$ViewBinder binder, MyItemListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    activity.goDetail(p2);
  }
}
