/*
 * Passes clicks on a view of the About Us screen to AboutUsActivity.onClick along with that view.
 * ButterKnife's DebouncingOnClickListener lets only the first of several rapid clicks reach
 * doClick.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity activity;
  AboutUsClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
    
  }
  @Override public void doClick(View view) {
    activity.onClick(view);
    
  }
}
