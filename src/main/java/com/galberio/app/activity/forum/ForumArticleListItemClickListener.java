/*
 * List item click handler made by ForumArticleListActivity's binder: it passes only the clicked
 * row's position to goDetail, dropping the parent, view and row id.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;

class ForumArticleListItemClickListener implements AdapterView.OnItemClickListener
{
  final ForumArticleListActivity$$ViewBinder binder;
  final ForumArticleListActivity activity;

  ForumArticleListItemClickListener(ForumArticleListActivity$$ViewBinder binder, ForumArticleListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.goDetail(position);
  }
}
