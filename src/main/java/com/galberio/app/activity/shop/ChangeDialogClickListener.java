/*
 * A click handler for MyScoreActivity that calls showcChangeDialog on each click that gets through
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.galberio.app.activity.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeDialogClickListener extends DebouncingOnClickListener {
  final MyScoreActivity$$ViewBinder binder;
  final MyScoreActivity activity;

  ChangeDialogClickListener(MyScoreActivity$$ViewBinder binder, MyScoreActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showcChangeDialog();
  }
}
