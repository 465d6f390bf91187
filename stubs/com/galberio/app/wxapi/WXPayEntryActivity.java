// Stand-in for the WeChat pay entry that the Ping++ SDK has the app declare: a billing service is not
// rebuilt, so every charge answers "not paid" (pay_result "fail").
package com.galberio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        finish();
    }
}
