package com.galberio.app.common.view.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the app's HTML content: JavaScript on, links open inside the view, and
 * {@link #loadData(String)} shows an HTML fragment as UTF-8.
 */
public class KJMWebView extends WebView {

    public KJMWebView(Context context) {
        super(context);
        init();
    }

    public KJMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // With a plain WebViewClient, links load inside this view instead of being handed to
        // another app.
        setWebViewClient(new WebViewClient());
    }

    /** Shows an HTML fragment. */
    public void loadData(String html) {
        // Null shows an empty page; with no base URL, relative links and resources in the fragment
        // have nothing to resolve against.
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }
}
