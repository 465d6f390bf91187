/*
 * Drives the five-page main screen under Robolectric against the base class's stub server, and
 * supplies the static helpers the other tab tests import. startMain builds the activity, showTab
 * taps an indicator child and finds that page's fragment by the pager's tag, click and pull feed
 * input, and assertOpened checks and removes the next started intent. Each input helper ends by
 * idling the looper or waiting for the server, so assertions written right after them see the
 * loaded views. The tests cover tab switching, the double-back exit, the home page's content and
 * links, location choice, daily sign-in, the mall and activities pages, and a server failure.
 */
package com.galberio.app.tabmain;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.dialog.CountDownDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabMainTest extends AppTestBase {

    @After
    public void clearCity() {
        // System properties last for the whole JVM, so a city set by one test would otherwise
        // reach every later test's home page.
        System.clearProperty("baidu.location.city");
    }

    static TabMainActivity startMain() throws InterruptedException {
        // setup() runs the activity through create, start and resume, which sends the first page's
        // requests; waitForServer then lets their answers arrive.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                new Intent("activity.kjm.tabmainactivity")).setup().get();
        waitForServer();
        return main;
    }

    /** Taps the tab and returns its page's view. */
    static View showTab(TabMainActivity main, int position) throws InterruptedException {
        // The indicator's children are the tab titles in page order, so one position serves as
        // both child index and page index.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(position));
        waitForServer();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each page
        // fragment it adds. A page that has not been created yet gives null here, and getView then
        // throws NullPointerException.
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tabmain_viewPager + ":" + position).getView();
    }

    /** Taps a view; the click guard of the bound listeners opens again once the looper runs. */
    static void click(View view) {
        view.performClick();
        idle(0);
    }

    /** Drags the pull-to-refresh frame by dy pixels (down to refresh, up to load more). */
    static void pull(View frame, int dy) throws InterruptedException {
        // Every event shares downTime t and is 10 ms apart, forming a 120 ms drag. With dy = 600
        // the moves reach y+60, y+120 … y+600, and the up lands at y+dy; a negative dy drags
        // upward.
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() / 2f;
        // The drag starts at the frame's centre, so the frame must already be laid out; otherwise
        // its width and height are 0 and the gesture starts at the corner.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The drag only sends the request; waiting here lets its answer arrive before the caller
        // counts list rows.
        waitForServer();
    }

    /** The screen just started is the one the manifest gives for the action. */
    static void assertOpened(Activity from, String action) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // check successive starts. A tap that starts nothing fails with a message naming the
        // expected action.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started for " + action, next);
        assertEquals(action, next.getAction());
        // Resolving through the package manager proves the manifest declares an activity for this
        // action, not just that some intent was sent.
        assertNotNull(from.getPackageManager().resolveActivity(next, 0));
    }

    @Test
    public void theMainScreenHasFiveTabsThatChangeOnlyByTheIndicator() throws Exception {
        TabMainActivity main = startMain();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabmain_indicator);
        String[] titles = {"首页", "培训", "品牌专区", "活动", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertTrue(tabs.getChildAt(0).isSelected());
        // No location property is set in this test, and the open-location flag reads true; the
        // located-city test expects it to be false while its dialog is open.
        assertTrue(SysCache.init(app).getOpenLocation());

        ViewPager pager = (ViewPager) main.findViewById(R.id.tabmain_viewPager);
        // a swipe does not turn the page
        long t = SystemClock.uptimeMillis();
        // A DOWN at x 600 followed by a MOVE to x 10 would be a left swipe. Both handlers
        // returning false and the item staying 0 show that the pager ignores touch, leaving
        // showTab as the only way to turn it.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0)));
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0)));
        assertEquals(0, pager.getCurrentItem());

        showTab(main, 3);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        TabMainActivity main = startMain();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the app reads the wall clock
        Thread.sleep(2100);
        // After 2.1 s the first press no longer counts, so this press only shows the toast again.
        // The immediate press after it falls inside the window and finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheServersBannerHotItemsAndCourses() throws Exception {
        loginAs("13800000001", "123456");
        TabMainActivity main = startMain();
        View home = showTab(main, 0);
        assertEquals("北京", text(home, R.id.index_address));
        // The label and the stored code are checked together; the located-city test expects both
        // to change when a new city is accepted.
        assertEquals(110000, SysCache.init(app).getXcode());
        // The banner's first child holds one view per slide, so 2 is the number of home slides the
        // stub returns; the mall page expects 1.
        assertEquals(2, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.convenient_banner)).getChildAt(0)).getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.index_hot_roll_layout).getVisibility());
        assertEquals("发布会模特妆", text(home, R.id.index_hotname));
        ListView courses = (ListView) home.findViewById(R.id.beauty_lv);
        assertEquals(2, courses.getAdapter().getCount());

        // a pull down asks the server again
        InfCache.init(app).setMsgFlag(0);
        pull(home.findViewById(R.id.ptr_frame), 600);
        // The extra idle and second wait cover the refresh's follow-up work, which runs only after
        // the looper does.
        idle(3);
        waitForServer();
        assertTrue(InfCache.init(app).getMsgFlag());
    }

    @Test
    public void homeLinksOpenTheirScreens() throws Exception {
        TabMainActivity main = startMain();
        View home = showTab(main, 0);
        // ids and actions are parallel arrays, and each action must resolve to a manifest activity
        // in assertOpened.
        int[] ids = {R.id.index_meika_tv, R.id.index_meiba_tv, R.id.index_meidian_tv, R.id.index_msg,
                R.id.index_address, R.id.index_hot_roll};
        String[] actions = {"activity.kjm.meikalistactivity", "activity.kjm.forumindexactivity",
                "activity.kjm.shopindexactivity", "activity.kjm.msgactivity", "activity.kjm.chooseprovinceactivity",
                "activity.kjm.itemindexactivity"};
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            assertOpened(main, actions[i]);
        }
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.convenient_banner)).getChildAt(0);
        // A banner slide starts the link screen with a kjmscheme data URI instead of a named
        // screen.
        click(banner.getChildAt(0));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("activity.kjm.linkactivity", link.getAction());
        assertEquals("kjmscheme", link.getData().getScheme());
        ListView courses = (ListView) home.findViewById(R.id.beauty_lv);
        // performItemClick calls the list's item listener directly. The course screen is started
        // by explicit class, so its component is checked instead of an action; the first home
        // course has trainId 1.
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galberio.app.activity.train.BeautySchoolActivity", course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("trainId", 0));
    }

    @Test
    public void theLocatedCityIsOfferedAndKeptOnceTheServerAnswers() throws Exception {
        // Set before startMain so the home page's first load sees a located city; clearCity
        // removes it afterward.
        System.setProperty("baidu.location.city", "上海市");
        TabMainActivity main = startMain();
        View home = showTab(main, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前定位:上海市", dialog.getTitleView().getText().toString());
        assertFalse(SysCache.init(app).getOpenLocation());
        // Accepting the city sends a request, and the city and its code are stored only once the
        // server's answer has been handled.
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitForServer();
        assertEquals("上海市", SysCache.init(app).getLocation());
        assertEquals("上海市", text(home, R.id.index_address));
        assertEquals(310000, SysCache.init(app).getXcode());
    }

    @Test
    public void dailySignInIsForVipsOnceADay() throws Exception {
        // An account that is not certified gets a refusal toast and no count-down dialog.
        loginAs("13800000002", "123456");
        TabMainActivity main = startMain();
        View home = showTab(main, 0);
        click(home.findViewById(R.id.index_sign_tv));
        waitForServer();
        assertEquals("只有已登录的认证用户才可签到", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CountDownDialog);

        loginAs("13800000001", "123456");
        // A new main screen is built after the second login so the home page reads the member
        // account from its first load.
        main = startMain();
        home = showTab(main, 0);
        int score = InfCache.init(app).getScore();
        click(home.findViewById(R.id.index_sign_tv));
        waitForServer();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountDownDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A sign-in adds 5 to the cached score; for example, 120 becomes 125.
        assertEquals(score + 5, InfCache.init(app).getScore());
        idle(3);
        // After idle(3) the count-down dialog has closed itself.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(home.findViewById(R.id.index_sign_tv));
        waitForServer();
        // A second sign-in on the same day is refused with a toast.
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMallTabShowsItsBannerAndHotGoodsAndOpensTheLists() throws Exception {
        TabMainActivity main = startMain();
        View mall = showTab(main, 2);
        assertEquals(1, ((ViewGroup) ((ViewGroup) mall.findViewById(R.id.convenient_banner)).getChildAt(0)).getChildCount());
        ListView hot = (ListView) mall.findViewById(R.id.shop_index_hot_lv);
        assertEquals(2, hot.getAdapter().getCount());
        assertTrue(waitForImage("/files/img/goods2.png"));

        click(mall.findViewById(R.id.shop_index_tools_tv));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals("activity.kjm.goodslistactivity", list.getAction());
        // The tools entry passes its type number 3 and its display name to the goods list.
        assertEquals(3, list.getIntExtra("type", 0));
        assertEquals("工具", list.getStringExtra("typeName"));
        click(mall.findViewById(R.id.shop_index_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        // The search screen receives the whole mall response as a serializable extra.
        assertNotNull(search.getSerializableExtra("mGoodsHomeResponse"));
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals("activity.kjm.goodsdetailactivity", goods.getAction());
        assertTrue(goods.getIntExtra("goodsId", 0) > 0);
    }

    @Test
    public void theActivitiesTabPagesAndOpensAnActivity() throws Exception {
        // With nine activities added, the first page shows 10 rows and one load-more reaches 12
        // with nothing left. So the stub holds 12 in all and serves pages of 10.
        StubState.addActives(server, 9);
        TabMainActivity main = startMain();
        View page = showTab(main, 3);
        ListView list = (ListView) page.findViewById(R.id.activity_view);
        assertEquals(10, list.getAdapter().getCount());
        ViewGroup titleBar = (ViewGroup) page.findViewById(R.id.title_bar);
        assertNotNull(findText(titleBar, "活动"));

        // Scrolling to the last loaded row makes the upward pull count as a load-more; idle(1)
        // lets the list settle first.
        list.setSelection(9);
        idle(1);
        pull(page.findViewById(R.id.ptr_frame), -600);
        // 10 + the 2 remaining activities = 12.
        assertEquals(12, list.getAdapter().getCount());
        // the last page allows no more
        list.setSelection(11);
        idle(1);
        pull(page.findViewById(R.id.ptr_frame), -600);
        assertEquals(12, list.getAdapter().getCount());
        // a refresh starts again from the first page
        list.setSelection(0);
        idle(1);
        pull(page.findViewById(R.id.ptr_frame), 600);
        // The refresh replaces the rows with the first page instead of adding to them, so 12 drops
        // back to 10.
        assertEquals(10, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("activity.kjm.activitydetailactivity", detail.getAction());
        assertEquals("春季化妆大赛", ((TextView) list.getChildAt(0).findViewById(R.id.activity_title)).getText().toString());
        assertTrue(detail.getIntExtra("activeId", 0) > 0);
        // The title bar's third child is the button that opens the user's sign-up list.
        click(titleBar.getChildAt(2));
        assertOpened(main, "activity.kjm.mysignupactivity");
    }

    @Test
    public void aServerErrorShowsTheErrorPage() throws Exception {
        TabMainActivity main = startMain();
        // The server stops after the main screen has loaded, so it is the activities page's
        // request that fails.
        server.stop();
        View page = showTab(main, 3);
        assertEquals("网络连接出错,请检查网络", ShadowToast.getTextOfLatestToast());
        // On failure the list frame is hidden and an error text is shown in its place.
        assertEquals(View.GONE, page.findViewById(R.id.ptr_frame).getVisibility());
        assertNotNull(findText(page, "系统出错了..."));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly
     * and which isShown, meaning it and all its ancestors are visible. Hidden copies are skipped,
     * and null is returned when nothing matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
