/*
 * Binds and releases CustomerReviewsActivity's two views: bind looks up each id in the source,
 * casts it and stores it in the matching field, and unbind nulls the same fields so the activity
 * no longer holds them.
 */
package com.galberio.app.activity.sort;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class CustomerReviewsActivity$$ViewBinder<T extends com.galberio.app.activity.sort.CustomerReviewsActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_lv, "field 'listLv'");
    target.listLv = finder.castView(view, R.id.list_lv, "field 'listLv'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.listLv = null;
    target.ptrFrame = null;
  }
}
