/*
 * Applies a picked category: it retitles the category tab, stores the parsed id, restarts at page
 * 1 and reloads with the progress dialog.
 */
package com.galberio.app.fragment.item;

import com.galberio.app.common.view.expandTab.ViewSingleListView;

class CategorySelectListener implements ViewSingleListView.OnSelectListener {
  final CastItemFragment fragment;

  CategorySelectListener(CastItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void getValue(String value, String label) {
    fragment.updateTabTitle(fragment.categoryView, label);
    // value is one of the numeric ids built in initCategoryTab, so parseInt accepts it.
    fragment.request.category = Integer.parseInt(value);
    // isFirst 0 stops applyProvinceRange from changing the area range on this reply.
    fragment.request.isFirst = 0;
    fragment.request.pageNo = 1;
    fragment.loadItems(true);
  }
}
