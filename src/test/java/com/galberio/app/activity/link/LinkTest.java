/*
 * Tests for kjmscheme links. Each link is opened as a browsable VIEW intent that must resolve
 * through the package manager to LinkActivity, which has finished by the end of setup after
 * starting the link's target, if it has one. The tests check which screen each kind of link
 * starts, including a link clicked on the home banner, and which links start nothing.
 */
package com.galberio.app.activity.link;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.activity.ActivityDetailActivity;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.activity.train.BeautySchoolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LinkTest extends AppTestBase {

    /** Opens the link as the system would: resolved through the manifest to LinkActivity. */
    private LinkActivity openLink(String link) {
        // BROWSABLE is the category a browser adds, so a successful resolution shows that the
        // manifest exposes LinkActivity to links from outside the app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(LinkActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        LinkActivity link1 = Robolectric.buildActivity(LinkActivity.class, intent).setup().get();
        assertTrue(link1.isFinishing());
        return link1;
    }

    @Test
    public void aKjmschemeLinkOpensTheCourse() throws Exception {
        // openValue 2 picks the course whose title the course screen then loads.
        BeautySchoolActivity course = follow(openLink("kjmscheme://train?openValue=2"), BeautySchoolActivity.class);
        waitForServer();
        assertEquals("新娘盘发实战班", ((TextView) course.findViewById(R.id.train_title)).getText().toString());
    }

    @Test
    public void aHomeBannerLinkOpensTheEvent() throws Exception {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        waitForServer();
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.convenient_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Shows the second banner page and clicks it; the banner opens LinkActivity, which in turn
        // opens the event detail.
        pages.setCurrentItem(1, false);
        pages.getChildAt(1).performClick();
        LinkActivity link = follow(main, LinkActivity.class);
        ActivityDetailActivity event = follow(link, ActivityDetailActivity.class);
        waitForServer();
        assertEquals("春季化妆大赛", ((TextView) event.findViewById(R.id.activity_title)).getText().toString());
    }

    @Test
    public void webLinksKeepTheirUrlUnknownHostsGoHomeAndALinkWithoutValueWithAWordForAnIdOrToAFileOpensNothing() {
        // A webview link passes its whole openValue, including its own query string, as the url
        // extra of the web view intent.
        Intent web = shadowOf(openLink("kjmscheme://webview?openValue=http://127.0.0.1/a?b=1")).getNextStartedActivity();
        assertEquals("activity.kjm.kjmwebviewactivity", web.getAction());
        assertEquals("http://127.0.0.1/a?b=1", web.getStringExtra("url"));

        // A brand link falls back to the main tabs.
        follow(openLink("kjmscheme://brand?openValue=7"), TabMainActivity.class);

        // A link with no openValue, one whose value is a word where an id is expected, and one
        // pointing at a file URL each start no activity.
        assertNull(shadowOf(openLink("kjmscheme://train")).getNextStartedActivity());
        assertNull(shadowOf(openLink("kjmscheme://goods?openValue=abc")).getNextStartedActivity());
        assertNull(shadowOf(openLink("kjmscheme://webview?openValue=file:///data/data/com.galberio.app/shared_prefs/inf_cache.xml"))
                .getNextStartedActivity());
    }
}
