/*
 * ButterKnife view binder for MyArticleListActivity: bind fills forumArticleLv and ptrFrame from
 * the layout and wires the list's tap to goDetail and its long press to delArticle; unbind nulls
 * both fields.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MyArticleListActivity$$ViewBinder<T extends MyArticleListActivity> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // Both listeners go on the same ListView; the long-press one returns delArticle's result,
    // which marks the press as handled so the tap handler does not also run.
    view = finder.findRequiredView(source, R.id.forum_article_lv, "field 'forumArticleLv', method 'goDetail', and method 'delArticle'");
    target.forumArticleLv = finder.castView(view, R.id.forum_article_lv, "field 'forumArticleLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new MyArticleListItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new MyArticleListItemLongClickListener(this, target));
    // findRequiredView fails with this description if ptr_frame is missing, so the layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override
  public void unbind(T target)
  {
    target.forumArticleLv = null;
    target.ptrFrame = null;
  }
}
