/*
 * Binds the view pager and its tab indicator to the fields of an ItemIndexActivity by resource id
 * and casts each to its declared type. Each lookup fails if the id is missing. unbind clears both
 * references and touches nothing else.
 */
package com.galberio.app.activity.item;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorView;
import com.galberio.app.R;

public class ItemIndexActivity$$ViewBinder<T extends ItemIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.fragment_tabmain_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fragment_tabmain_indicator, "field 'indicator'");
    target.indicator = finder.<PagerIndicatorView>castView(view, R.id.fragment_tabmain_indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
