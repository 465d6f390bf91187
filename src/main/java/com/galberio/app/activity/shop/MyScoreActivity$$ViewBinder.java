/*
 * Binds MyScoreActivity's score screen: bind looks up each required view by id, stores the coin
 * and score text views in the target's fields and attaches a click listener built from this binder
 * and the target to each of three other views. findRequiredView throws when an id is missing, and
 * the quoted label names the field or method in that error. unbind clears only the two stored
 * fields; the listeners stay on their views.
 */
package com.galberio.app.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MyScoreActivity$$ViewBinder<T extends MyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_leave_coin, "field 'myLeaveCoin'");
    target.myLeaveCoin = finder.castView(view, R.id.my_leave_coin, "field 'myLeaveCoin'");
    view = finder.findRequiredView(source, R.id.my_leave_score, "field 'myLeaveScore'");
    target.myLeaveScore = finder.castView(view, R.id.my_leave_score, "field 'myLeaveScore'");
    view = finder.findRequiredView(source, R.id.my_score_change, "method 'showcChangeDialog'");
    view.setOnClickListener(
      new ChangeDialogClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.kjm_score_rule, "method 'jumpWebView'");
    view.setOnClickListener(
      new WebViewClickListener(this, target)
    );
    // This view and kjm_score_rule share the 'jumpWebView' label but get different listener
    // classes.
    view = finder.findRequiredView(source, R.id.kjm_score_standard, "method 'jumpWebView'");
    view.setOnClickListener(
      new WebViewPersonClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.myLeaveCoin = null;
    target.myLeaveScore = null;
  }
}
