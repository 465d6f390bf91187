/*
 * Passes clicks on its PersonInfoActivity view to headClick, which takes no view argument.
 * DebouncingOnClickListener lets only the first of several rapid clicks reach doClick.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoHeadClickListener extends DebouncingOnClickListener {
  final PersonInfoActivity$$ViewBinder binder;
  final PersonInfoActivity activity;
  PersonInfoHeadClickListener(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
    
  }
  @Override public void doClick(View view) {
    activity.headClick();
    
  }
}
