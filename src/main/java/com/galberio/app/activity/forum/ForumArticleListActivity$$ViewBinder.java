/*
 * Binds the forum article list screen's views to the activity's fields by resource id, and sends
 * list item clicks to goDetail with the clicked position. Each view is looked up as required, so a
 * layout without one of these ids fails during bind. unbind clears the same ten fields that bind
 * sets, so the activity stops holding references to the views.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;

public class ForumArticleListActivity$$ViewBinder<T extends com.galberio.app.activity.forum.ForumArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view reports
    // both uses in its error.
    view = finder.findRequiredView(source, R.id.forum_article_lv, "field 'forumArticleLv' and method 'goDetail'");
    target.forumArticleLv = finder.castView(view, R.id.forum_article_lv, "field 'forumArticleLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position reaches the activity; the parent, row view and row id are
          // dropped.
          target.goDetail(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyTv'");
    target.listEmptyTv = finder.castView(view, R.id.list_empty_view, "field 'listEmptyTv'");
    view = finder.findRequiredView(source, R.id.plate_info_layout, "field 'plateInfo'");
    target.plateInfo = finder.castView(view, R.id.plate_info_layout, "field 'plateInfo'");
    view = finder.findRequiredView(source, R.id.plate_title, "field 'plateTitle'");
    target.plateTitle = finder.castView(view, R.id.plate_title, "field 'plateTitle'");
    view = finder.findRequiredView(source, R.id.plate_desc, "field 'plateDesc'");
    target.plateDesc = finder.castView(view, R.id.plate_desc, "field 'plateDesc'");
    view = finder.findRequiredView(source, R.id.plate_tiezi, "field 'plateTiezi'");
    target.plateTiezi = finder.castView(view, R.id.plate_tiezi, "field 'plateTiezi'");
    view = finder.findRequiredView(source, R.id.plate_huifu, "field 'plateHuifu'");
    target.plateHuifu = finder.castView(view, R.id.plate_huifu, "field 'plateHuifu'");
    view = finder.findRequiredView(source, R.id.moderator_name, "field 'moderatorName'");
    target.moderatorName = finder.castView(view, R.id.moderator_name, "field 'moderatorName'");
    view = finder.findRequiredView(source, R.id.plate_icon, "field 'plateIcon'");
    target.plateIcon = finder.castView(view, R.id.plate_icon, "field 'plateIcon'");
  }

  /**
   * Nulls exactly the fields that bind assigned; any new binding in bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.forumArticleLv = null;
    target.ptrFrame = null;
    target.listEmptyTv = null;
    target.plateInfo = null;
    target.plateTitle = null;
    target.plateDesc = null;
    target.plateTiezi = null;
    target.plateHuifu = null;
    target.moderatorName = null;
    target.plateIcon = null;
  }
}
