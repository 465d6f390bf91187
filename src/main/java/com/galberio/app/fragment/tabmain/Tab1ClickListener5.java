/*
 * Routes a debounced click to Tab1Fragment.onClickView with the tapped view passed along
 * unchanged, and repeated rapid taps are dropped by the ButterKnife debouncing base class.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tab1ClickListener5 extends DebouncingOnClickListener {
  final Tab1Fragment$$ViewBinder binder;
  final Tab1Fragment fragment;

  Tab1ClickListener5(Tab1Fragment$$ViewBinder binder, Tab1Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickView(view);
  }
}
