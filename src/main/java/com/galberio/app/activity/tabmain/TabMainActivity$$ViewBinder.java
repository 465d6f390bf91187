/*
 * Copies the views with ids tabmain_viewPager and tabmain_indicator into TabMainActivity's fields
 * on bind, and nulls both fields on unbind.
 */
package com.galberio.app.activity.tabmain;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class TabMainActivity$$ViewBinder<T extends TabMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is missing from source, so
    // the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tabmain_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tabmain_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabmain_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.tabmain_indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
