/*
 * Debounced click handler that ignores the clicked view and calls goRegister on the LoginActivity
 * it was built with.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
   final LoginActivity activity;

  LoginRegisterListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goRegister();
  }
}
