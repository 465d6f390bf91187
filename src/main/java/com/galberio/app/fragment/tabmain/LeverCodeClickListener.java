/*
 * Passes each click that the Butter Knife debouncing base lets through to Tab5Fragment's
 * clickView; Tab5Fragment's view binder installs it on the lever_code view.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class LeverCodeClickListener extends DebouncingOnClickListener {
  final Tab5Fragment$$ViewBinder binder;
  final Tab5Fragment fragment;

  LeverCodeClickListener(Tab5Fragment$$ViewBinder binder, Tab5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
