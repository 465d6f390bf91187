/*
 * Forwards a long press on a list item to CollectionListActivity.onItemLongClick by position
 * alone.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.AdapterView;

class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final CollectionListActivity$$ViewBinder binder;
  final CollectionListActivity activity;

  CollectionItemLongClickListener(CollectionListActivity$$ViewBinder binder, CollectionListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // The activity's result is returned as the handled flag; true marks the long press as
    // consumed.
    return activity.onItemLongClick(position);
  }
}
