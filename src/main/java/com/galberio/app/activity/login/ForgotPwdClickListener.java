/*
 * Click handler that forwards each debounced tap on LoginActivity to its goForgotPwd.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  ForgotPwdClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only taps passed by the debounce reach here, so a double tap calls goForgotPwd once.
   */
  @Override public void doClick(View view) {
    activity.goForgotPwd();
  }
}
