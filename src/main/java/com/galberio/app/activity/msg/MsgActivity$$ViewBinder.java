/*
 * Looks up MsgActivity's indicator and pager views by resource id and assigns them to its fields,
 * then clears both fields on unbind.
 */
package com.galberio.app.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field text, so binding needs the
    // layout already set.
    view = finder.findRequiredView(source, R.id.fixed_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fixed_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.indictor_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.indictor_viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
