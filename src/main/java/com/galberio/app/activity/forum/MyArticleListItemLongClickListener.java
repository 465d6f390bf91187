/*
 * Long-press handler created by the view binder; it returns delArticle's result, and that method
 * returns true, so the ListView treats the press as consumed.
 */
package com.galberio.app.activity.forum;

import android.view.View;
import android.widget.AdapterView;

class MyArticleListItemLongClickListener implements AdapterView.OnItemLongClickListener
{
  final MyArticleListActivity$$ViewBinder binder;
  final MyArticleListActivity activity;

  MyArticleListItemLongClickListener(MyArticleListActivity$$ViewBinder binder, MyArticleListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // The position also becomes selectedPosition inside delArticle, used later when the delete
    // succeeds.
    return activity.delArticle(position);
  }
}
