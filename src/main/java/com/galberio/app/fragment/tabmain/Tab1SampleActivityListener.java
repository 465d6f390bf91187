/*
 * Handles a debounced click by ignoring the tapped view and calling Tab1Fragment.goSampleActivity,
 * while quick repeat taps are dropped by the ButterKnife debouncing base class.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tab1SampleActivityListener extends DebouncingOnClickListener {
  final Tab1Fragment$$ViewBinder binder;
  final Tab1Fragment fragment;

  Tab1SampleActivityListener(Tab1Fragment$$ViewBinder binder, Tab1Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goSampleActivity();
  }
}
