/*
 * Called when an area is picked: it retitles the area tab, points the shared request at the chosen
 * id, restarts at page 1 and reloads with the progress dialog.
 */
package com.galberio.app.fragment.item;

import com.galberio.app.common.view.expandTab.ViewMultiple;

/**
 * Applies the picked area; value holds the label.
 */
class AreaSelectListener implements ViewMultiple.OnSelectListener {
  final CastItemFragment fragment;

  AreaSelectListener(CastItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void getValue(String id, String value) {
    fragment.updateTabTitle(fragment.areaView, value);
    // isFirst 0 keeps applyProvinceRange from overriding the range chosen here.
    fragment.request.isFirst = 0;
    // Every id built in initAreaTab comes from an int, so parseInt accepts it.
    fragment.request.areaId = Integer.parseInt(id);
    fragment.request.pageNo = 1;
    // The label decides the range: the province row 全省 gives 1, each city's 全市 row gives 2, any
    // county gives 3.
    if("全省".equals(value)){
      fragment.request.areaRange = 1;//全省
    }else if("全市".equals(value)){
      fragment.request.areaRange = 2;//全市
    }else{
      fragment.request.areaRange = 3;//区域
    }
    fragment.loadItems(true);
  }
}
