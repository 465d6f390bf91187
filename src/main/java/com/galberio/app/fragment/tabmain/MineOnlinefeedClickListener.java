/*
 * Forwards every debounced click on the mine_onlinefeed view, where Tab5Fragment's view binder
 * attaches it, to the fragment's clickView, passing the tapped view unchanged.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class MineOnlinefeedClickListener extends DebouncingOnClickListener {
  final Tab5Fragment$$ViewBinder binder;
  final Tab5Fragment fragment;

  MineOnlinefeedClickListener(Tab5Fragment$$ViewBinder binder, Tab5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
