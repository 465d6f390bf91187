/*
 * On a category pick, labels the type tab with the shown text, stores the id as request.category
 * and reloads from page one; a non-numeric id makes parseInt throw.
 */
package com.galberio.app.activity.goods;

import com.galberio.app.common.view.expandTab.ViewSingleListView;

class GoodsListCategorySelectListener implements ViewSingleListView.OnSelectListener {
  private final GoodsListActivity activity;

  GoodsListCategorySelectListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void getValue(String id, String showText) {
    activity.selectTab(activity.typeView, showText);
    activity.request.category = Integer.parseInt(id);
    activity.refreshFromFirstPage();
  }
}
