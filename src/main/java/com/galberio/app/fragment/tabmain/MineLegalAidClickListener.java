/*
 * Sends each debounced click on the mine_legal_aid view to Tab5Fragment's clickView with that
 * view; Tab5Fragment's view binder creates one for the bound fragment.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class MineLegalAidClickListener extends DebouncingOnClickListener {
  final Tab5Fragment$$ViewBinder binder;
  final Tab5Fragment fragment;

  MineLegalAidClickListener(Tab5Fragment$$ViewBinder binder, Tab5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
