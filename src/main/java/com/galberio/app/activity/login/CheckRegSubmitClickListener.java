/*
 * Click handler that forwards each debounced tap to RegisterActivity's checkRegSubmit.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckRegSubmitClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  CheckRegSubmitClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Butter Knife's debouncing drops a quick repeated tap, so a burst of taps runs the check once.
   */
  @Override public void doClick(View view) {
    activity.checkRegSubmit();
  }
}
