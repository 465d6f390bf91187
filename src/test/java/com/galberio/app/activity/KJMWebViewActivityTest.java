/*
 * Follows the "legal aid" entry on the main screen's fifth tab into the web page activity. It
 * checks the page's title, the URL its web view last loaded and that JavaScript is enabled.
 */
package com.galberio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.view.webView.KJMWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class KJMWebViewActivityTest extends AppTestBase {

    private static String title(KJMWebViewActivity page) {
        // The title text is the title bar's second child (index 1).
        return ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString();
    }

    @Test
    public void theWebPageLoadsItsUrlUnderItsTitle() throws Exception {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                new Intent("activity.kjm.tabmainactivity")).setup().get();
        // Lets the tab pages' server answers arrive before the tabs are used.
        waitForServer();
        ((android.view.ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(4).performClick();
        // idle(0) runs only what is due now, i.e. work the click posted, without advancing the
        // clock.
        idle(0);
        View legalAid = main.findViewById(R.id.mine_legal_aid);
        legalAid.performClick();
        idle(0);
        KJMWebViewActivity page = follow(main, KJMWebViewActivity.class);
        assertEquals("法律援助", title(page));
        KJMWebView web = (KJMWebView) page.findViewById(R.id.kjm_webview);
        // Robolectric's web view does not load pages; the shadow only records the last URL handed
        // to it.
        assertEquals("http://www.beautyapp.example/m-wap/lawsaid.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
    }
}
