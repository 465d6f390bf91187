/*
 * Binds the sign-up list fragment's views. It finds the list and the pull frame by id, stores them
 * in the target's fields, and sends taps on list items to goDetail through
 * SignActivityItemClickListener. unbind sets both fields back to null.
 */
package com.galberio.app.fragment.personal;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class SignActivityFragment$$ViewBinder<T extends com.galberio.app.fragment.personal.SignActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id, and the description string names the field
    // and the goDetail method in that failure.
    view = finder.findRequiredView(source, R.id.org_style_lv, "field 'orgStyleLv' and method 'goDetail'");
    target.orgStyleLv = finder.castView(view, R.id.org_style_lv, "field 'orgStyleLv'");
    ((AdapterView<?>) view).setOnItemClickListener(new SignActivityItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.orgStyleLv = null;
    target.ptrFrame = null;
  }
}
