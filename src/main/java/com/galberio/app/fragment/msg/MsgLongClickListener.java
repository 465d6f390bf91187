/*
 * Item long-click listener that passes only the pressed position to MsgFragment.onLongClick and
 * returns that method's result as the consumed flag.
 */
package com.galberio.app.fragment.msg;

import android.view.View;
import android.widget.AdapterView;

class MsgLongClickListener implements AdapterView.OnItemLongClickListener {
  private final MsgFragment$$ViewBinder binder; private final MsgFragment fragment;

  MsgLongClickListener(MsgFragment$$ViewBinder binder, MsgFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
    return fragment.onLongClick(p2);
  }
}
