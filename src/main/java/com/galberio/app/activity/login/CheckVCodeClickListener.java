/*
 * Click handler that forwards each debounced tap to RegisterActivity's checkVCode.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckVCodeClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  CheckVCodeClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only taps the debounce lets through reach here, so a rapid double tap calls checkVCode once.
   */
  @Override public void doClick(View view) {
    activity.checkVCode();
  }
}
