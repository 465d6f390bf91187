/*
 * Runnable that, when run, passes the detail response's getLa, getLo and address values to the
 * activity's addMarker method.
 */
package com.galberio.app.activity.item;

class AddMarkerRunnable implements Runnable {
  final ItemDetailActivity activity;

  AddMarkerRunnable(ItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.addMarker(activity.detailResponse.data.getLa(), activity.detailResponse.data.getLo(), activity.detailResponse.data.address);
  }
}
