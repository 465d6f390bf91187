/*
 * Hands each debounced click on the mine_feedback view, where Tab5Fragment's view binder installs
 * it, to the fragment's clickView along with the tapped view.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class MineFeedbackClickListener extends DebouncingOnClickListener {
  final Tab5Fragment$$ViewBinder binder;
  final Tab5Fragment fragment;

  MineFeedbackClickListener(Tab5Fragment$$ViewBinder binder, Tab5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
