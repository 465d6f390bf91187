/*
 * Sends a debounced click on to Tab3Fragment.onClickView with the same view that was tapped, while
 * rapid repeat taps are swallowed by the ButterKnife debouncing base class.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tab3ClickListener3 extends DebouncingOnClickListener {
  final Tab3Fragment$$ViewBinder binder;
  final Tab3Fragment fragment;

  Tab3ClickListener3(Tab3Fragment$$ViewBinder binder, Tab3Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickView(view);
  }
}
