/*
 * On a brand pick, labels the brand tab with the shown text, stores the id as request.brandId and
 * reloads from page one; a non-numeric id makes parseInt throw.
 */
package com.galberio.app.activity.goods;

import com.galberio.app.common.view.expandTab.ViewSingleGridView;

class GoodsListBrandSelectListener implements ViewSingleGridView.OnSelectListener {
  private final GoodsListActivity activity;

  GoodsListBrandSelectListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void getValue(String id, String showText) {
    activity.selectTab(activity.brandView, showText);
    activity.request.brandId = Integer.parseInt(id);
    activity.refreshFromFirstPage();
  }
}
