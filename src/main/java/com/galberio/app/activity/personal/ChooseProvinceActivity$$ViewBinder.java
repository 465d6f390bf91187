/*
 * Finds the required list view and stores it in ChooseProvinceActivity's mProvinceList; unbind
 * sets it back to null. No click listener is wired here, because the activity registers itself.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ChooseProvinceActivity$$ViewBinder<T extends ChooseProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.provinceList, "field 'mProvinceList'");
    target.mProvinceList = finder.castView(view, R.id.provinceList, "field 'mProvinceList'");
  }

  @Override public void unbind(T target) {
    target.mProvinceList = null;
  }
}
