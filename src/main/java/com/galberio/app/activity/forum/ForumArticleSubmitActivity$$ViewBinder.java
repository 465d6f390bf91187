/*
 * Binds the submit screen's two add buttons and its list by id, and routes clicks on both buttons
 * to addContent. unbind clears the same three fields.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;

public class ForumArticleSubmitActivity$$ViewBinder<T extends com.galberio.app.activity.forum.ForumArticleSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_ad_txt, "field 'articleAdTxt' and method 'addContent'");
    target.articleAdTxt = finder.castView(view, R.id.article_ad_txt, "field 'articleAdTxt'");
    // The debouncing listener passes the clicked view itself, and addContent uses its id to decide
    // whether a text or an image entry is added.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.article_ad_img, "field 'articleAdImg' and method 'addContent'");
    target.articleAdImg = finder.castView(view, R.id.article_ad_img, "field 'articleAdImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forum_article_lv, "field 'forumArticleLv'");
    target.forumArticleLv = finder.castView(view, R.id.forum_article_lv, "field 'forumArticleLv'");
  }

  /**
   * Clears the fields set in bind; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.articleAdTxt = null;
    target.articleAdImg = null;
    target.forumArticleLv = null;
  }
}
