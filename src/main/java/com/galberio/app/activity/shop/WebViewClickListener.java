/*
 * A debounced click handler for MyScoreActivity that passes the clicked view to jumpWebView.
 */
package com.galberio.app.activity.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener {
  final MyScoreActivity$$ViewBinder binder;
  final MyScoreActivity activity;

  WebViewClickListener(MyScoreActivity$$ViewBinder binder, MyScoreActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.jumpWebView(view);
  }
}
