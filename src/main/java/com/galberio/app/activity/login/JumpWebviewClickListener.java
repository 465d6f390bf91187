/*
 * Click handler that forwards each debounced tap to RegisterActivity's jumbWebview.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpWebviewClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  JumpWebviewClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only taps the debounce lets through reach here, so a rapid double tap calls jumbWebview once.
   */
  @Override public void doClick(View view) {
    activity.jumbWebview();
  }
}
