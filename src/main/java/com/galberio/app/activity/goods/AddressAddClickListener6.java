/*
 * Forwards each debounced click on a bound view to AddressAddActivity.onClick, passing the clicked
 * view so that one activity method can tell the views apart.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddClickListener6 extends DebouncingOnClickListener {
  private final AddressAddActivity$$ViewBinder binder;
  private final AddressAddActivity activity;

  AddressAddClickListener6(AddressAddActivity$$ViewBinder binder, AddressAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
