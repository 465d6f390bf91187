// Stand-in for the Alipay SDK (the served 15.8.x has only pay(String, boolean)): a billing service is not
// rebuilt, so every payment answers "not paid" (4000, payment failed) unless a test's own call sets another
// result with setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "4000";
    private static volatile String sResultStatus = UNPAID;

    /**
     * The activity is ignored here; the real PayTask shows its payment screens on it.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer with. */
    public static void setResultStatus(String resultStatus) {
        sResultStatus = resultStatus;
    }

    /** Answers in the SDK's "resultStatus={..};memo={..};result={..}" form. */
    public String pay(String orderInfo) {
        String status = sResultStatus;
        return "resultStatus={" + status + "};memo={" + (UNPAID.equals(status) ? "订单支付失败" : "") + "};result={}";
    }
}
