/*
 * Passes clicks on one PersonInfoActivity view to onClick along with the clicked view.
 * DebouncingOnClickListener lets only the first of several rapid clicks reach doClick.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoClickListener2 extends DebouncingOnClickListener {
  final PersonInfoActivity$$ViewBinder binder;
  final PersonInfoActivity activity;
  PersonInfoClickListener2(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
    
  }
  @Override public void doClick(View view) {
    activity.onClick(view);
    
  }
}
