/*
 * Binds the message fragment's views. It finds the list and the pull-to-refresh frame by id in the
 * source and stores them in the target's fields. It sends the list's long presses to the fragment
 * through MsgLongClickListener. unbind sets both fields back to null.
 */
package com.galberio.app.fragment.msg;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MsgFragment$$ViewBinder<T extends com.galberio.app.fragment.msg.MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id, and the description string names the field
    // and method in that failure.
    view = finder.findRequiredView(source, R.id.listview_lv, "field 'listviewLv' and method 'onLongClick'");
    target.listviewLv = finder.castView(view, R.id.listview_lv, "field 'listviewLv'");
    ((AdapterView<?>) view).setOnItemLongClickListener(new MsgLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.listviewLv = null;
    target.ptrFrame = null;
  }
}
