/*
 * One countdown tick: lowers countdown; at zero it hides the progress layout and calls validatePay
 * with orderCode, otherwise it shows the new value and schedules the next tick.
 */
package com.galberio.app.activity.goods;

import android.view.View;

class PayResultCountdownTask implements Runnable {
  private final PayResultActivity activity;

  PayResultCountdownTask(PayResultActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.countdown--;
    if (activity.countdown <= 0) {
      activity.progressLayout.setVisibility(View.GONE);
      activity.validatePay(activity.orderCode);
    } else {
      // A null timeView, as after unbind, stops the chain.
      if (activity.timeView != null) {
        activity.timeView.setText(activity.countdown + "秒");
        activity.scheduleTick();
      }
    }
  }
}
