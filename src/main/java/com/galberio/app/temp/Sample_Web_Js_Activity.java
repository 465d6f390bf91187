/*
 * Uses a new KJMWebView as the entire activity content and loads test.html from the app's assets
 * folder into it.
 */
package com.galberio.app.temp;

import android.app.Activity;
import android.os.Bundle;

import com.galberio.app.common.view.webView.KJMWebView;

public class Sample_Web_Js_Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KJMWebView webView = new KJMWebView(this);
        setContentView(webView);

        webView.loadUrl("file:///android_asset/test.html");
    }
}
