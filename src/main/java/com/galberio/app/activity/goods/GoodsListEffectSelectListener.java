/*
 * On an effect pick, labels the effect tab with the shown text, stores the id as request.effectId
 * and reloads from page one; a non-numeric id makes parseInt throw.
 */
package com.galberio.app.activity.goods;

import com.galberio.app.common.view.expandTab.ViewSingleListView;

class GoodsListEffectSelectListener implements ViewSingleListView.OnSelectListener {
  private final GoodsListActivity activity;

  GoodsListEffectSelectListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void getValue(String id, String showText) {
    activity.selectTab(activity.effectView, showText);
    activity.request.effectId = Integer.parseInt(id);
    activity.refreshFromFirstPage();
  }
}
