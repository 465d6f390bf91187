/*
 * Binds SortListActivity's list and pull-to-refresh frame, and hooks a SortItemClickListener onto
 * the list so taps reach onitemClick; unbind nulls both fields.
 */
package com.galberio.app.activity.sort;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class SortListActivity$$ViewBinder<T extends com.galberio.app.activity.sort.SortListActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view is both stored as sortLv and given the click listener, so the cast to
    // AdapterView must succeed.
    view = finder.findRequiredView(source, R.id.sort_lv, "field 'sortLv' and method 'onitemClick'");
    target.sortLv = finder.castView(view, R.id.sort_lv, "field 'sortLv'");
    ((AdapterView<?>) view).setOnItemClickListener(new SortItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.sortLv = null;
    target.ptrFrame = null;
  }
}
