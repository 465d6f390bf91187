/*
 * Builds the view bindings for ForumArticleDetailActivity: bind looks up each required view in
 * source by resource id, casts it to the field's type and stores it on the target, and unbind
 * clears those same thirteen fields. Three of the views also get click listeners: the send and add
 * buttons both call target.onclick, and the praise count calls target.setPraiseNum.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ForumArticleDetailActivity$$ViewBinder<T extends com.galberio.app.activity.forum.ForumArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so a layout without one of these ids fails here, with the
   * quoted field text used in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_head, "field 'personHead'");
    target.personHead = finder.castView(view, R.id.person_head, "field 'personHead'");
    view = finder.findRequiredView(source, R.id.forum_article_name, "field 'forumArticleName'");
    target.forumArticleName = finder.castView(view, R.id.forum_article_name, "field 'forumArticleName'");
    view = finder.findRequiredView(source, R.id.forum_article_data, "field 'forumArticleData'");
    target.forumArticleData = finder.castView(view, R.id.forum_article_data, "field 'forumArticleData'");
    view = finder.findRequiredView(source, R.id.article_layout, "field 'articleLayout'");
    target.articleLayout = finder.castView(view, R.id.article_layout, "field 'articleLayout'");
    // The list field is bound to the id my_item_lv, not to an id that matches its name.
    view = finder.findRequiredView(source, R.id.my_item_lv, "field 'forumArticleLv'");
    target.forumArticleLv = finder.castView(view, R.id.my_item_lv, "field 'forumArticleLv'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The send and add buttons share one handler, onclick, which tells them apart by view id. The
    // debouncing listener drops a second click that follows too quickly, so a double tap does not
    // open two screens.
    view = finder.findRequiredView(source, R.id.action_bution_send, "field 'actionButionSend' and method 'onclick'");
    target.actionButionSend = finder.castView(view, R.id.action_bution_send, "field 'actionButionSend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bution_add, "field 'actionButionAdd' and method 'onclick'");
    target.actionButionAdd = finder.castView(view, R.id.action_bution_add, "field 'actionButionAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.floating_action_menu, "field 'floatingActionMenu'");
    target.floatingActionMenu = finder.castView(view, R.id.floating_action_menu, "field 'floatingActionMenu'");
    view = finder.findRequiredView(source, R.id.comment_numm, "field 'commentNumm'");
    target.commentNumm = finder.castView(view, R.id.comment_numm, "field 'commentNumm'");
    // The praise count text is also the praise button, so tapping the number calls setPraiseNum
    // with no view argument.
    view = finder.findRequiredView(source, R.id.praise_num, "field 'praiseNum' and method 'setPraiseNum'");
    target.praiseNum = finder.castView(view, R.id.praise_num, "field 'praiseNum'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setPraiseNum();
        }
      });
    view = finder.findRequiredView(source, R.id.article_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.article_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still point
   * at the target.
   */
  @Override public void unbind(T target) {
    target.personHead = null;
    target.forumArticleName = null;
    target.forumArticleData = null;
    target.articleLayout = null;
    target.forumArticleLv = null;
    target.ptrFrame = null;
    target.actionButionSend = null;
    target.actionButionAdd = null;
    target.floatingActionMenu = null;
    target.commentNumm = null;
    target.praiseNum = null;
    target.mScrollView = null;
    target.commentLayout = null;
  }
}
