/*
 * Handles a debounced click by ignoring which view was tapped and calling Tab1Fragment.goItemList,
 * and rapid repeated taps are filtered by the ButterKnife base class.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tab1GoItemListListener extends DebouncingOnClickListener {
  final Tab1Fragment$$ViewBinder binder;
  final Tab1Fragment fragment;

  Tab1GoItemListListener(Tab1Fragment$$ViewBinder binder, Tab1Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goItemList();
  }
}
