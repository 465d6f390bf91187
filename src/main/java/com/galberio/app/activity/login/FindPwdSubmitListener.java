/*
 * Debounced click handler that ignores the clicked view and calls checkFindPwdSubmit on the
 * FindPwdActivity it was built with.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdSubmitListener extends DebouncingOnClickListener {
  final FindPwdActivity$$ViewBinder binder;
   final FindPwdActivity activity;

  FindPwdSubmitListener(FindPwdActivity$$ViewBinder binder, FindPwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkFindPwdSubmit();
  }
}
