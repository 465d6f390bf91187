/*
 * Forwards a list item long press to ChooseAddressActivity.onItemLongClick with the position and
 * returns the activity's answer.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

class ChooseAddressItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final ChooseAddressActivity$$ViewBinder binder;
    final ChooseAddressActivity activity;

    ChooseAddressItemLongClickListener(ChooseAddressActivity$$ViewBinder binder, ChooseAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * A true result marks the long press as consumed, so the list does not also deliver a normal
     * click.
     */
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return activity.onItemLongClick(i);
    }
}
