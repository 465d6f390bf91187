/*
 * Butter Knife debounced click handler. The base class filters rapid repeat taps, and each
 * accepted tap calls ChooseAddressActivity.onClick without passing the view.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAddressBindClickListener extends DebouncingOnClickListener {
    final ChooseAddressActivity$$ViewBinder binder;
    final ChooseAddressActivity activity;

    ChooseAddressBindClickListener(ChooseAddressActivity$$ViewBinder binder, ChooseAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.onClick();
    }
}
