/*
 * Debounced click handler that ignores the clicked view and calls checkFindPwdSubmit on the
 * activity it was built with, once per accepted click.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdClickListener extends DebouncingOnClickListener {
  final ChangePwdActivity$$ViewBinder binder;
   final ChangePwdActivity activity;

  ChangePwdClickListener(ChangePwdActivity$$ViewBinder binder, ChangePwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkFindPwdSubmit();
  }
}
