/*
 * Base class for screens that pay for an order. It holds the selected items, order code and list
 * position that subclasses fill in before paying. WeChat payment launches an activity in the app's
 * own wxapi package with request code 100. Alipay payment runs on a background thread.
 * onActivityResult turns the "pay_result" returned under request code 100 into toasts and a jump
 * to the pay-result screen. PayResult splits a semicolon-separated string of key={value} parts
 * into status, result and memo.
 */
package com.galberio.app.activity.goods;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.http.bean.CartItemBean;
import com.ObdeRex.base.widget.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class PayBaseActivity extends BaseActivity{
    /**
     * OrderSureActivity replaces this list in initData. It is forwarded as "chooseList" only after
     * a successful payment.
     */
    public List<CartItemBean> selectedItems = new ArrayList<CartItemBean>();
    public String orderCode;
    /**
     * Passed to the result screen under "position".
     */
    public int position;
    /**
     * 调用微信支付
     */
    public void startWechatPay(String result) {
        Intent intent = new Intent();
        String packageName = getPackageName();
        // An explicit component in this app's own package, so the intent can only reach that
        // activity.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result);
        // Request code 100 is the only one onActivityResult acts on.
        startActivityForResult(intent, 100);
    }

    /**
     * 调用支付宝支付
     */
    public void startAliPay(final String data) {
        showLoadingDialog(getString(R.string.loading_tips));
        AlipayPayThread thread = new AlipayPayThread(this, data);
        thread.start();
        // start returns at once, so the dialog closes without waiting for the payment thread.
        dismissLoadingDialog();
    }

    /**
     * onActivityResult 获得支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or any result other than RESULT_OK, are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String result = "";
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", orderCode);
            bundle.putInt("position", position);
            result = data.getExtras().getString("pay_result");
            // Only "success" forwards the selected items. "fail" opens the result screen with
            // payResult false, "cancel" only shows a toast, and "invalid" does nothing.
            if ("success".equals(result)) {
                ToastUtil.show("已成功支付，具体结果以后台入库为准。");
                bundle.putBoolean("payResult", true);
                bundle.putSerializable("chooseList", (Serializable) selectedItems);
                startActionWithExtras("activity.kjm.payresultactivity", bundle);
            } else if ("fail".equals(result)) {
                ToastUtil.show("支付失败");
                bundle.putBoolean("payResult", false);
                startActionWithExtras("activity.kjm.payresultactivity", bundle);
            } else if ("cancel".equals(result)) {
                ToastUtil.show("支付已取消");
            } else if ("invalid".equals(result)) {

            }
        }
    }
    /**
     * Example: "resultStatus={A};memo={B};result={C}" is split on ";" and each part is matched by
     * its key prefix. Any exception from malformed input is caught and printed, leaving the
     * unmatched fields null.
     */
    class PayResult {

        String resultStatus;
        String result;
        String memo;

        public PayResult(String rawResult) {

            try {
                String[] resultParams = rawResult.split(";");
                for (String resultParam : resultParams) {
                    if (resultParam.startsWith("resultStatus")) {
                        resultStatus = extractValue(resultParam, "resultStatus");
                    }
                    if (resultParam.startsWith("result")) {
                        result = extractValue(resultParam, "result");
                    }
                    if (resultParam.startsWith("memo")) {
                        memo = extractValue(resultParam, "memo");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * Returns the text between "key={" and the last "}", so "memo={ok}" gives "ok". A part
         * with no "}" makes substring throw, which the constructor catches.
         */
        public String extractValue(String content, String key) {
            String prefix = key + "={";
            return content.substring(content.indexOf(prefix) + prefix.length(),
                    content.lastIndexOf("}"));
        }
    }

    /**
     * 捕获支付宝支付的结果
     */
    Handler handler = new PayResultHandler(this);
}
