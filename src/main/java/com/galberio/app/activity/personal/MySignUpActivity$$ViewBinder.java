/*
 * Connects MySignUpActivity's two view fields to its layout. bind finds each required view by id
 * and casts it to the field's type, and unbind clears both fields so the activity no longer holds
 * the views.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.FixedIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.viewpager.SViewPager;
import com.galberio.app.R;

public class MySignUpActivity$$ViewBinder<T extends com.galberio.app.activity.personal.MySignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string only names the field in the error raised when the id is missing or the
   * view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_sign_indicator, "field 'indicator'");
    target.indicator = finder.<FixedIndicatorView>castView(view, R.id.fragment_sign_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fragment_sign_viewPager, "field 'viewPager'");
    target.viewPager = finder.<SViewPager>castView(view, R.id.fragment_sign_viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
