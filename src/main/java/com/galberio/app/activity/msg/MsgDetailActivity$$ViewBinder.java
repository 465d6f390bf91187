/*
 * Fills MsgDetailActivity's title, info and time fields with views found by id in the source, and
 * nulls all three on unbind so no view references remain.
 */
package com.galberio.app.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MsgDetailActivity$$ViewBinder<T extends MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field, leaving
    // later fields unset.
    view = finder.findRequiredView(source, R.id.msg_item_title, "field 'msgItemTitle'");
    target.msgItemTitle = finder.castView(view, R.id.msg_item_title, "field 'msgItemTitle'");
    view = finder.findRequiredView(source, R.id.msg_item_info, "field 'msgItemInfo'");
    target.msgItemInfo = finder.castView(view, R.id.msg_item_info, "field 'msgItemInfo'");
    view = finder.findRequiredView(source, R.id.msg_item_time, "field 'msgItemTime'");
    target.msgItemTime = finder.castView(view, R.id.msg_item_time, "field 'msgItemTime'");
  }

  @Override public void unbind(T target) {
    target.msgItemTitle = null;
    target.msgItemInfo = null;
    target.msgItemTime = null;
  }
}
