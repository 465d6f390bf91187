/*
 * Debounced click listener that the list view binder attaches to opt_item_btn; each accepted click
 * calls goItemIdex, and DebouncingOnClickListener drops taps arriving right after another.
 */
package com.galberio.app.activity.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoItemIndexClickListener extends DebouncingOnClickListener {
  final MyItemListActivity$$ViewBinder binder;

  final MyItemListActivity activity;

  GoItemIndexClickListener(MyItemListActivity$$ViewBinder binder, MyItemListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.goItemIdex();
  }
}
