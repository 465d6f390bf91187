/*
 * Forwards a list item tap to ChooseAddressActivity.onItemClick and passes only the position. The
 * clicked view and row id are dropped, and the binder and activity are fixed at construction.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

class ChooseAddressItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseAddressActivity$$ViewBinder binder;
    final ChooseAddressActivity activity;

    ChooseAddressItemClickListener(ChooseAddressActivity$$ViewBinder binder, ChooseAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.onItemClick(i);
    }
}
