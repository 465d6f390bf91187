/*
 * Stores the province list view into a ChooseCityActivity's field on bind, failing if the id is
 * missing, and clears that field on unbind.
 */
package com.galberio.app.activity.personal;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mProvinceList = finder.castView(finder.findRequiredView(source, R.id.provinceList, "field 'mProvinceList'"), R.id.provinceList, "field 'mProvinceList'");
  }

  @Override public void unbind(T target) {
    target.mProvinceList = null;
  }
}
