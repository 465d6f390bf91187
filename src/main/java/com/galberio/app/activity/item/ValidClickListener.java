/*
 * Debounced click listener set up by the detail view binder; each accepted click makes the
 * ItemDetailActivity run sendHttp4ItemValid, so rapid double taps do not call it twice.
 */
package com.galberio.app.activity.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ValidClickListener extends DebouncingOnClickListener {
  final ItemDetailActivity$$ViewBinder binder;

  final ItemDetailActivity activity;

  ValidClickListener(ItemDetailActivity$$ViewBinder binder, ItemDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.sendHttp4ItemValid();
  }
}
