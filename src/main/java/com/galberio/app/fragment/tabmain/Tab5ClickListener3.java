/*
 * Routes a debounced click to Tab5Fragment.clickView with the tapped view passed along unchanged,
 * and repeated rapid taps are dropped by the ButterKnife debouncing base class.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tab5ClickListener3 extends DebouncingOnClickListener {
  final Tab5Fragment$$ViewBinder binder;
  final Tab5Fragment fragment;

  Tab5ClickListener3(Tab5Fragment$$ViewBinder binder, Tab5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
