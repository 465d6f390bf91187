/*
 * Binds the send button and message box of the comment screen. bind finds each required view by id
 * and casts it into the target's field, and it gives the send button a click listener holding this
 * binder and the target. unbind nulls both fields.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ArticleCommentActivity$$ViewBinder<T extends ArticleCommentActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new ArticleCommentSendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_sendmessage, "field 'etSendmessage'");
    target.etSendmessage = finder.castView(view, R.id.et_sendmessage, "field 'etSendmessage'");
  }

  @Override public void unbind(T target) {
    target.btnSend = null;
    target.etSendmessage = null;
  }
}
