/*
 * Forwards a grid item long click to the pager's data adapter together with the page index of the
 * grid it came from.
 */
package com.galberio.app.common.gridviewpager;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GridViewPager pager;
    final int position;

    ItemLongClickListener(GridViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        pager.dataAdapter.onItemLongClick(parent, view, position, id, this.position);
        // Always reports the long click as handled, so no ordinary click follows it, even when the
        // data adapter ignores the event.
        return true;
    }
}
