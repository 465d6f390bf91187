/*
 * List item click handler created by MyArticleListActivity's view binder; it forwards only the
 * tapped row's position to goDetail, which opens that article's detail screen.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;

class MyArticleListItemClickListener implements AdapterView.OnItemClickListener
{
  final MyArticleListActivity$$ViewBinder binder;
  final MyArticleListActivity activity;

  MyArticleListItemClickListener(MyArticleListActivity$$ViewBinder binder, MyArticleListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Parent, view and row id are dropped; goDetail looks the article up by position alone.
    activity.goDetail(position);
  }
}
