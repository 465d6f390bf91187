/*
 * Applies a picked price band: it retitles the price tab, stores the parsed id, restarts at page 1
 * and reloads with the progress dialog.
 */
package com.galberio.app.fragment.item;

import com.galberio.app.common.view.expandTab.ViewSingleListView;

class PriceSelectListener implements ViewSingleListView.OnSelectListener {
  final CastItemFragment fragment;

  PriceSelectListener(CastItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void getValue(String value, String label) {
    fragment.updateTabTitle(fragment.priceView, label);
    // value is one of the numeric ids from initPriceTab, so parseInt accepts it.
    fragment.request.priceType = Integer.parseInt(value);
    fragment.request.isFirst = 0;
    // Page 1 makes the reply replace the rows instead of appending to them.
    fragment.request.pageNo = 1;
    fragment.loadItems(true);
  }
}
