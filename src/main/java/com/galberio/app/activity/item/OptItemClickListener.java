/*
 * Debounced click listener created by the detail view binder; each accepted click calls optItem on
 * the ItemDetailActivity, and quick repeat taps inside the debounce window are dropped.
 */
package com.galberio.app.activity.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OptItemClickListener extends DebouncingOnClickListener {
  final ItemDetailActivity$$ViewBinder binder;

  final ItemDetailActivity activity;

  OptItemClickListener(ItemDetailActivity$$ViewBinder binder, ItemDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.optItem();
  }
}
