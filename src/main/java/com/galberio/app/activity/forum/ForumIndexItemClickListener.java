package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;

class ForumIndexItemClickListener implements AdapterView.OnItemClickListener
{
  final ForumIndexActivity$$ViewBinder binder;
  final ForumIndexActivity activity;

  ForumIndexItemClickListener(ForumIndexActivity$$ViewBinder binder, ForumIndexActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The grid position passes through unchanged.
    activity.goArticleList(position);
  }
}
