/*
 * Binds OrgStyleFragment's list, pull frame and empty text view by id from the source, and
 * forwards a row tap to onItemClick with only its position; unbind sets the three fields back to
 * null. Each lookup is required, so bind fails if any id is missing from the layout.
 */
package com.galberio.app.fragment.train;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class OrgStyleFragment$$ViewBinder<T extends com.galberio.app.fragment.train.OrgStyleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.org_style_lv, "field 'orgStyleLv' and method 'onItemClick'");
    target.orgStyleLv = finder.castView(view, R.id.org_style_lv, "field 'orgStyleLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // The parent, row view and row id are dropped here.
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyTv'");
    target.listEmptyTv = finder.castView(view, R.id.list_empty_view, "field 'listEmptyTv'");
  }

  @Override public void unbind(T target) {
    target.orgStyleLv = null;
    target.ptrFrame = null;
    target.listEmptyTv = null;
  }
}
