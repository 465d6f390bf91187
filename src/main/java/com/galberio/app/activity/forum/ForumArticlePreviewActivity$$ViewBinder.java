/*
 * Binds the preview screen's single article layout by its id on bind and clears the field again on
 * unbind.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.galberio.app.common.view.ArticleLayout;

public class ForumArticlePreviewActivity$$ViewBinder<T extends com.galberio.app.activity.forum.ForumArticlePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_layout, "field 'articleLayout'");
    target.articleLayout = finder.castView(view, R.id.article_layout, "field 'articleLayout'");
  }

  @Override public void unbind(T target) {
    target.articleLayout = null;
  }
}
