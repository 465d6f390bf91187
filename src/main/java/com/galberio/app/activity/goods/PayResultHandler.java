/*
 * Turns the Alipay result message into the next screen. For what 1 it reads resultStatus through
 * PayResult: 9000 and 8000 both open the pay result page with payResult true, which starts its
 * five-second check there; 6001 only toasts; any other status opens it with payResult false.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ObdeRex.base.widget.ToastUtil;

import java.io.Serializable;

class PayResultHandler extends Handler {
  private final PayBaseActivity activity;

  PayResultHandler(PayBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    Bundle bundle = new Bundle();
    bundle.putString("orderCode", activity.orderCode);
    bundle.putInt("position", activity.position);
    // The cast throws if selectedItems is neither null nor Serializable, before any status is
    // read.
    bundle.putSerializable("chooseList", (Serializable) activity.selectedItems);
    switch (msg.what) {
      case 1: {
        String resultInfo = (String) msg.obj;

        String resultStatus = activity.new PayResult(resultInfo).resultStatus;

        if (TextUtils.equals(resultStatus, "9000")) { //支付成功
          // 判断resultStatus 为9000则代表支付成功
          ToastUtil.show("已成功支付，具体结果以后台入库为准。");
          // isCheck is never put, so the result page reads it as false and goes by payResult.
          bundle.putBoolean("payResult", true);
          activity.startActionWithExtras("activity.kjm.payresultactivity", bundle);
        } else if (TextUtils.equals(resultStatus, "8000")) {
          // 判断resultStatus 为"8000"则代表支付结果确认中
          ToastUtil.show("支付结果确认中");
          bundle.putBoolean("payResult", true);
          activity.startActionWithExtras("activity.kjm.payresultactivity", bundle);
        } else if (TextUtils.equals(resultStatus, "6001")) { //支付取消
          // 判断resultStatus 为"6001"则代表支付取消
          ToastUtil.show("支付已取消");
        } else {
          ToastUtil.show("支付失败");
          bundle.putBoolean("payResult", false);
          activity.startActionWithExtras("activity.kjm.payresultactivity", bundle);
        }
        break;
      }
      // Any other what value is ignored.
      default:
        break;
    }
  }
}
