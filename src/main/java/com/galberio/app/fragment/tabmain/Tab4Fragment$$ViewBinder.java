/*
 * Binds Tab4Fragment's title bar, activity list, pull-to-refresh frame and empty-state label from
 * the given source, failing if any id is absent, and sets all four fields back to null on unbind.
 * No listeners are set here, so the fragment wires list item clicks itself.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class Tab4Fragment$$ViewBinder<T extends com.galberio.app.fragment.tabmain.Tab4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.activity_view, "field 'activityView'");
    target.activityView = finder.castView(view, R.id.activity_view, "field 'activityView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyTv'");
    target.listEmptyTv = finder.castView(view, R.id.list_empty_view, "field 'listEmptyTv'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.activityView = null;
    target.ptrFrame = null;
    target.listEmptyTv = null;
  }
}
