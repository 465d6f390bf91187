/*
 * Opens a web page in a KJMWebView. initLayout reads the "url" and optional "title" extras from
 * the starting intent, sets the title bar text when a title is present and loads the URL. The
 * request callbacks do nothing.
 */
package com.galberio.app.activity;

import android.os.Bundle;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.webView.KJMWebView;

/**
 * The in-app web page behind "activity.kjm.kjmwebviewactivity": shows the extra "url", titled by
 * the extra "title" when one is given.
 */
public class KJMWebViewActivity extends BaseActivity {
	KJMWebView kjmWebview;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kjm_webview);
		kjmWebview = (KJMWebView) findViewById(R.id.kjm_webview);
		Bundle bundle = getIntent().getExtras();
		// Without a title extra the title bar keeps whatever title it already has.
		if (bundle.getString("title") != null) {
			getTitleBar().setTitleText(bundle.getString("title"));
		}
		kjmWebview.loadUrl(bundle.getString("url"));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onRequestSuccess(Object data, int requestId) {
	}

	@Override
	protected void onRequestError(VolleyError error) {
	}

	@Override
	public String getClassName() {
		// A fixed name rather than the simple class name; getPageName returns it for the onResume
		// log.
		return "KJMWebViewActivity";
	}
}
