/*
 * Forwards a grid item click to the pager's data adapter, adding the page index that was fixed
 * when the listener was made.
 */
package com.galberio.app.common.gridviewpager;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final GridViewPager pager;
    /**
     * Holds the page index, not an item position.
     */
    final int position;

    ItemClickListener(GridViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pager.dataAdapter.onItemClick(parent, view, position, id, this.position);
    }
}
