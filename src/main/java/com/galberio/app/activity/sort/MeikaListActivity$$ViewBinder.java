/*
 * Binds MeikaListActivity's list and pull-to-refresh frame, and on the same list view installs a
 * MeikaItemClickListener so row taps reach the activity's onItemClick; unbind clears both fields.
 */
package com.galberio.app.activity.sort;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MeikaListActivity$$ViewBinder<T extends com.galberio.app.activity.sort.MeikaListActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here is both stored as meikaLv and given the click listener, so the cast to
    // AdapterView must succeed for the same id.
    view = finder.findRequiredView(source, R.id.meika_lv, "field 'meikaLv' and method 'onItemClick'");
    target.meikaLv = finder.castView(view, R.id.meika_lv, "field 'meikaLv'");
    ((AdapterView<?>) view).setOnItemClickListener(new MeikaItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.meikaLv = null;
    target.ptrFrame = null;
  }
}
