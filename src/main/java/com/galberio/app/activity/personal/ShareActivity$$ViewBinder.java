/*
 * ButterKnife binder for ShareActivity. It finds the invite-code text and the two buttons by id,
 * stores them in the target, and gives each button its own click listener. unbind clears the three
 * fields.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.invite_code, "field 'inviteCode'");
    target.inviteCode = finder.castView(view, R.id.invite_code, "field 'inviteCode'");
    view = finder.findRequiredView(source, R.id.share_app, "field 'shareApp' and method 'goShareApp'");
    target.shareApp = finder.castView(view, R.id.share_app, "field 'shareApp'");
    view.setOnClickListener(new ShareAppClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share_copy, "field 'shareCopy' and method 'copyBtn'");
    target.shareCopy = finder.castView(view, R.id.share_copy, "field 'shareCopy'");
    view.setOnClickListener(new ShareCopyClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the buttons.
   */
  @Override public void unbind(T target) {
    target.inviteCode = null;
    target.shareApp = null;
    target.shareCopy = null;
  }
}
