/*
 * Handles a tap by asking ChooseAddressActivity to start the address-add action for a result under
 * request code 200.
 */
package com.galberio.app.activity.goods;

import android.view.View;

class AddAddressClickListener implements android.view.View.OnClickListener {
    final ChooseAddressActivity activity;

    AddAddressClickListener(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActionForResult("activity.kjm.addressaddactivity", 200);
    }
}
