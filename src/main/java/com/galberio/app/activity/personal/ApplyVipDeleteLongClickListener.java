/*
 * Routes a long press on a bound view to ApplyVipActivity.delIdcard, passing the pressed view.
 */
package com.galberio.app.activity.personal;

import android.view.View;

class ApplyVipDeleteLongClickListener implements View.OnLongClickListener {
  final ApplyVipActivity$$ViewBinder binder;
  final ApplyVipActivity activity;

  ApplyVipDeleteLongClickListener(ApplyVipActivity$$ViewBinder binder, ApplyVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public boolean onLongClick(View view) {
    // The activity's boolean is returned unchanged; true tells Android the long press was
    // consumed.
    return activity.delIdcard(view);
  }
}
