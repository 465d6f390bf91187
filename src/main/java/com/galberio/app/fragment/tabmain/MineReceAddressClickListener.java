/*
 * Relays each debounced click on the mine_rece_address view to Tab5Fragment's clickView with the
 * tapped view; Tab5Fragment's view binder builds it with the target fragment.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class MineReceAddressClickListener extends DebouncingOnClickListener {
  final Tab5Fragment$$ViewBinder binder;
  final Tab5Fragment fragment;

  MineReceAddressClickListener(Tab5Fragment$$ViewBinder binder, Tab5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
