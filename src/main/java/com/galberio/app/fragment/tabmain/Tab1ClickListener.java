/*
 * Forwards each click that passes the debouncing base to Tab1Fragment's onClickView, handing over
 * the tapped view; it is built with a Tab1 view binder and the fragment to call.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class Tab1ClickListener extends DebouncingOnClickListener {
  final Tab1Fragment$$ViewBinder binder;
  final Tab1Fragment fragment;

  Tab1ClickListener(Tab1Fragment$$ViewBinder binder, Tab1Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickView(view);
  }
}
