/*
 * Sends a long press on another bound view to ApplyVipActivity.delIdcard, so the view argument is
 * what tells this route apart from ApplyVipDeleteLongClickListener.
 */
package com.galberio.app.activity.personal;

import android.view.View;

class ApplyVipDeleteLongClickListenerB implements View.OnLongClickListener {
  final ApplyVipActivity$$ViewBinder binder;
  final ApplyVipActivity activity;

  ApplyVipDeleteLongClickListenerB(ApplyVipActivity$$ViewBinder binder, ApplyVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public boolean onLongClick(View view) {
    // delIdcard's result becomes the listener's consumed flag.
    return activity.delIdcard(view);
  }
}
