/*
 * Runs the blocking Alipay PayTask.pay call off the main thread and sends its raw result string to
 * the activity's handler as a message whose what is 1.
 */
package com.galberio.app.activity.goods;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayThread extends Thread {
  private final PayBaseActivity activity;
  private final String orderInfo;

  AlipayPayThread(PayBaseActivity activity, String orderInfo) {
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override public void run() {
    // The activity's context must be an Activity, or this cast throws.
    PayTask alipay = new PayTask(((Activity) activity.context));
    String result = alipay.pay(orderInfo);

    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    ((PayBaseActivity) activity).handler.sendMessage(msg);
  }
}
