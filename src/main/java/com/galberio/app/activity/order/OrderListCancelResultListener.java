/*
 * Runs when the user confirms a successful cancel: removes the row saved in activity.position,
 * redraws, shows the empty view if no rows remain, and closes the dialog.
 */
package com.galberio.app.activity.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OrderListCancelResultListener implements SweetAlertDialog.OnSweetClickListener {

    final OrderListActivity activity;

    OrderListCancelResultListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog ta) {
        //从数据表中删除这行数据
        activity.adapter.getDataHolder().remove(activity.position);
        activity.adapter.notifyDataSetChanged();
        if (activity.adapter.getDataHolder().size() == 0)
            activity.showEmptyView();
        activity.dialog.dismiss();
    }
}
