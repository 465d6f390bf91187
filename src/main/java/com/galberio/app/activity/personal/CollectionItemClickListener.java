/*
 * Passes the position of a clicked list item to CollectionListActivity.onItemClick; the row view,
 * parent and id are not forwarded.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.AdapterView;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
  final CollectionListActivity$$ViewBinder binder;
  final CollectionListActivity activity;

  CollectionItemClickListener(CollectionListActivity$$ViewBinder binder, CollectionListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position is zero-based, in adapter order.
    activity.onItemClick(position);
  }
}
