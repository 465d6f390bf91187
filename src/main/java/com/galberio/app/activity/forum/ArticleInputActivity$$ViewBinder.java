/*
 * bind looks up the required content_edt view and casts it into the activity's contentEdt field;
 * unbind clears that field to null.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ArticleInputActivity$$ViewBinder<T extends ArticleInputActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_edt, "field 'contentEdt'");
    target.contentEdt = finder.castView(view, R.id.content_edt, "field 'contentEdt'");
  }

  @Override public void unbind(T target) {
    target.contentEdt = null;
  }
}
