// Stand-in for the WeChat pay entry that the Ping++ SDK has the app declare: a billing service is not
// rebuilt, so every charge answers "not paid" (pay_result "fail") unless a test's own call sets another
// result with setPayResult.
package com.galberio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    private static volatile String sPayResult = "fail";

    /** For tests only: the pay_result the next charges answer with. */
    public static void setPayResult(String payResult) {
        sPayResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", sPayResult));
        finish();
    }
}
