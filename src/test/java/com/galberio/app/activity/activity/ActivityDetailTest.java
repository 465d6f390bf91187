/*
 * Drives the event detail screen against the stub server. The scenarios are sign-up from the
 * activities tab, refusal for a closed event and for a guest, and a finished event's live
 * pictures, winners with their works, and sponsor page. The last test opens PictureShowActivity
 * directly, to check its start index and how home page works are counted. openEvent builds the
 * detail screen for one event id and waits for its data, and every test ends by idling the looper.
 */
package com.galberio.app.activity.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.login.LoginActivity;
import com.galberio.app.activity.share.ShareDialogActivity;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.http.bean.WorkBean;
import com.galberio.app.http.response.UserDetailResponse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ActivityDetailTest extends AppTestBase {

    /**
     * Event ids as the stub answers them in these tests: 1 is open for sign-up, 2 is finished, 3
     * is closed.
     */
    private ActivityDetailActivity openEvent(int activeId) throws InterruptedException {
        ActivityDetailActivity event = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent("activity.kjm.activitydetailactivity").putExtra("activeId", activeId)).setup().get();
        waitForServer();
        return event;
    }

    /** Butterknife's click debounce is process-wide; let its re-enable run before the next test. */
    @After
    public void settleClicks() {
        // idle(0) runs the re-enable that the last click posted, so the next test's first click is
        // not dropped.
        idle(0);
    }

    @Test
    public void anEventFromTheActivitiesTabSignsUpOnceAndShares() throws Exception {
        // Signing up needs a logged-in user, otherwise the button leads to login, as the second
        // test shows.
        loginAs("13800000002", "123456");
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.tabmain_viewPager)).setCurrentItem(3, false);
        waitForServer();
        ListView list = (ListView) main.findViewById(R.id.activity_view);
        // The first event row comes right after the header views, so its position equals the
        // header count.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        ActivityDetailActivity event = follow(main, ActivityDetailActivity.class);
        waitForServer();
        assertEquals("春季化妆大赛", text(event, R.id.activity_title));
        assertEquals("我要报名", text(event, R.id.sign_up_btn));

        event.findViewById(R.id.sign_up_btn).performClick();
        waitForServer();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", text(event, R.id.sign_up_btn));
        // A freshly built screen for event 1 also reads "signed up", so the state comes back from
        // the server and not only from the button that was changed.
        assertEquals("已报名", text(openEvent(1), R.id.sign_up_btn));

        // Child 2 of the title bar is its right-hand share button.
        event.getTitleBar().getChildAt(2).performClick();
        ShareDialogActivity share = follow(event, ShareDialogActivity.class);
        // The share dialog's grid offers five ways to share.
        assertEquals(5, ((android.widget.GridView) share.findViewById(R.id.shareWaylist)).getAdapter().getCount());
    }

    @Test
    public void aClosedSignUpSendsNothingAndAGuestIsSentToLogin() throws Exception {
        ActivityDetailActivity closed = openEvent(3);
        assertEquals("报名结束", text(closed, R.id.sign_up_btn));
        closed.findViewById(R.id.sign_up_btn).performClick();
        waitForServer();
        // A closed event's button sends no request, so no toast appears.
        assertNull(ShadowToast.getLatestToast());

        ActivityDetailActivity open = openEvent(1);
        // No one is logged in within this test, so the click starts the login screen at once,
        // without waiting for the server.
        open.findViewById(R.id.sign_up_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinishedEventShowsLivePicturesWinnersTheirWorksAndTheSponsor() throws Exception {
        ActivityDetailActivity event = openEvent(2);
        // On a finished event the same button reads "live pictures" and opens them instead of
        // signing up.
        assertEquals("图文直播", text(event, R.id.sign_up_btn));
        event.findViewById(R.id.sign_up_btn).performClick();
        waitForServer();
        PictureShowActivity live = follow(event, PictureShowActivity.class);
        // The page label is 1-based "current/total".
        assertEquals("1/2", text(live, R.id.image_pageno));
        assertEquals("现场", text(live, R.id.image_introduces));
        ((ViewPager) live.findViewById(R.id.activity_viewPager)).setCurrentItem(1, false);
        assertEquals("2/2", text(live, R.id.image_pageno));
        assertEquals("颁奖", text(live, R.id.image_introduces));

        event.findViewById(R.id.get_wind_btn).performClick();
        WinningListActivity winners = follow(event, WinningListActivity.class);
        waitForServer();
        ListView list = (ListView) winners.findViewById(R.id.winning_lv);
        // The adapter builds row 0 directly, so the list does not need a layout pass.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("张杰", ((TextView) row.findViewById(R.id.winning_name)).getText().toString());
        row.findViewById(R.id.winning_entries).performClick();
        waitForServer();
        PictureShowActivity works = follow(winners, PictureShowActivity.class);
        assertEquals("1/1", text(works, R.id.image_pageno));
        assertEquals("获奖作品", text(works, R.id.image_introduces));

        event.findViewById(R.id.activity_introduction).performClick();
        // peek leaves the intent queued, so follow below can still take it.
        Intent sponsor = shadowOf(event).peekNextStartedActivity();
        // The stub's sponsor description is empty, and the screen still opens with it.
        assertEquals("", sponsor.getStringExtra("sponsorDesc"));
        follow(event, SponsorDescActivity.class);
    }

    @Test
    public void forumPicturesOpenAtTheTappedOneAndHomePageWorksDropTheUploadSlot() {
        ArrayList<WorkBean> images = new ArrayList<>();
        // Three works with loopback picture addresses; the test only checks page labels, so
        // nothing has to be fetched.
        for (String desc : new String[]{"a", "b", "c"}) {
            WorkBean w = new WorkBean();
            w.imgPath = "http://127.0.0.1/" + desc + ".png";
            images.add(w);
        }
        // Index 2 of three pictures gives the label "3/3"; typeActivity 1 is the forum mode.
        PictureShowActivity forum = Robolectric.buildActivity(PictureShowActivity.class,
                new Intent("activity.kjm.pictureshowactivity").putExtra("data", images).putExtra("index", 2)
                        .putExtra("typeActivity", 1)).setup().get();
        assertEquals("3/3", text(forum, R.id.image_pageno));

        // UserDetail is an inner class, so it needs an enclosing UserDetailResponse instance.
        UserDetailResponse.UserDetail home = new UserDetailResponse().new UserDetail();
        home.workList.addAll(images);
        // An empty WorkBean stands last, in the place of the upload slot; in home page mode it is
        // dropped, so the total is 3, not 4.
        home.workList.add(new WorkBean());
        PictureShowActivity works = Robolectric.buildActivity(PictureShowActivity.class,
                new Intent("activity.kjm.pictureshowactivity").putExtra("data", home).putExtra("index", 0)
                        .putExtra("typeActivity", 3).putExtra("isHomePage", true)).setup().get();
        assertEquals("1/3", text(works, R.id.image_pageno));
    }
}
