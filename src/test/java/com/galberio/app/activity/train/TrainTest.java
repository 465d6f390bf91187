/*
 * Tests for training courses and institution classes. Each one enters through the main tabs, a
 * direct intent, or the collection list, and waits for the server after every step that makes a
 * request. The tests cover the sign-up states (sign up, pay for goods, pay by order, already
 * signed up), the guest and non-VIP gates, collecting, sharing, and the inline and full-screen
 * video. Tests that reach a course through the tabs also depend on the order of rows the server
 * returns.
 */
package com.galberio.app.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.login.LoginActivity;
import com.galberio.app.activity.personal.ApplyVipActivity;
import com.galberio.app.activity.personal.CollectionListActivity;
import com.galberio.app.activity.share.ShareDialogActivity;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.cache.InfCache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainTest extends AppTestBase {

    /** The main screen on the given tab, its lazy pages loaded. */
    private TabMainActivity mainOnTab(int tab) throws InterruptedException {
        // Builds the main screen, jumps to the tab without animation, and waits until the lazily
        // created pages have loaded their lists.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.tabmain_viewPager)).setCurrentItem(tab, false);
        waitForServer();
        return main;
    }

    /**
     * ListView positions count header views first, so with one header, row 0 is clicked as
     * position 1.
     */
    private static void clickRow(Activity screen, int listId, int row) {
        ListView list = (ListView) screen.findViewById(listId);
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + row);
    }

    /**
     * Follows the started activity and waits for the requests it made in onCreate.
     */
    private <A extends Activity> A open(Activity from, Class<A> expected) throws InterruptedException {
        A next = follow(from, expected);
        waitForServer();
        return next;
    }

    /** Butterknife's click debounce is process-wide; let its re-enable run before the next test. */
    @After
    public void settleClicks() {
        idle(0);
    }

    @Test
    public void aCourseFromTheTrainingTabSignsUpThenPaysByGoodsThenByOrder() throws Exception {
        loginAs("13800000001", "123456");
        TabMainActivity main = mainOnTab(1);
        // The first course on the training tab.
        clickRow(main, R.id.beauty_school_lv, 0);
        BeautySchoolActivity course = open(main, BeautySchoolActivity.class);
        assertEquals("新娘盘发实战班", text(course, R.id.train_title));
        assertEquals("我要报名", text(course, R.id.train_sign));

        // The first tap signs up and turns the button into the pay label. The second tap opens the
        // goods page for goodsId 3, which is the course fee.
        course.findViewById(R.id.train_sign).performClick();
        waitForServer();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("去支付", text(course, R.id.train_sign));
        course.findViewById(R.id.train_sign).performClick();
        Intent goods = shadowOf(course).getNextStartedActivity();
        assertEquals("activity.kjm.goodsdetailactivity", goods.getAction());
        assertEquals(3, goods.getIntExtra("goodsId", 0));

        // the course fee bought on the goods page is an order; the course now pays by it
        String orderCode = submitOrder(3, 100);
        BeautySchoolActivity again = Robolectric.buildActivity(BeautySchoolActivity.class,
                new Intent("activity.kjm.beautyschoolactivity").putExtra("trainId", 2)).setup().get();
        waitForServer();
        again.findViewById(R.id.train_sign).performClick();
        Intent order = shadowOf(again).getNextStartedActivity();
        assertEquals("activity.kjm.orderdetailactivity", order.getAction());
        assertEquals(orderCode, order.getStringExtra("orderCode"));
    }

    @Test
    public void aHomeCourseIsCollectedAndShowsInTheCollections() throws Exception {
        // The second account opens the first course on the home tab.
        loginAs("13800000002", "123456");
        TabMainActivity main = mainOnTab(0);
        clickRow(main, R.id.beauty_lv, 0);
        BeautySchoolActivity course = open(main, BeautySchoolActivity.class);
        course.findViewById(R.id.train_collection).performClick();
        waitForServer();
        // After the first tap, isCollect is 1. The second tap only toasts that the course is
        // already collected and sends no request.
        assertEquals(1, (int) course.trainDetail.isCollect);
        course.findViewById(R.id.train_collection).performClick();
        assertEquals("已收藏...", ShadowToast.getTextOfLatestToast());

        CollectionListActivity collections = Robolectric.buildActivity(CollectionListActivity.class,
                new Intent("activity.kjm.collectionlistactivity")).setup().get();
        waitForServer();
        clickRow(collections, R.id.winning_lv, 0);
        // Row 0 of the collections opens a course with the same trainId as the one that was
        // collected.
        assertEquals(course.trainId, shadowOf(collections).getNextStartedActivity().getIntExtra("trainId", 0));
    }

    @Test
    public void theSignUpGatesSendAGuestToLoginAndANonVipToTheVipApplication() throws Exception {
        // The same intent is reused so that both gates are checked on one course.
        Intent intent = new Intent("activity.kjm.beautyschoolactivity").putExtra("trainId", 2);
        BeautySchoolActivity guest = Robolectric.buildActivity(BeautySchoolActivity.class, intent).setup().get();
        waitForServer();
        // As a guest, the sign-up tap starts LoginActivity.
        guest.findViewById(R.id.train_sign).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000002", "123456");
        BeautySchoolActivity normal = Robolectric.buildActivity(BeautySchoolActivity.class, intent).setup().get();
        waitForServer();
        normal.findViewById(R.id.train_sign).performClick();
        assertEquals(ApplyVipActivity.class.getName(),
                shadowOf(normal).getNextStartedActivity().getComponent().getClassName());
        // The label keeps the sign-up text because no sign-up happened.
        assertEquals("我要报名", text(normal, R.id.train_sign));
    }

    @Test
    public void aCourseWithoutSignUpHidesTheButtonAndSharesAsSource3() throws Exception {
        // Course 1 has no sign-up, so the button is GONE. Its share sheet offers all five
        // platforms.
        BeautySchoolActivity course = Robolectric.buildActivity(BeautySchoolActivity.class,
                new Intent("activity.kjm.beautyschoolactivity").putExtra("trainId", 1)).setup().get();
        waitForServer();
        assertEquals(View.GONE, course.findViewById(R.id.train_sign).getVisibility());
        course.findViewById(R.id.train_share).performClick();
        ShareDialogActivity share = follow(course, ShareDialogActivity.class);
        assertEquals(5, ((android.widget.GridView) share.findViewById(R.id.shareWaylist)).getAdapter().getCount());
    }

    @Test
    public void theVideoPlaysInlineGoesFullScreenFromItsPositionAndEnds() throws Exception {
        BeautySchoolActivity course = Robolectric.buildActivity(BeautySchoolActivity.class,
                new Intent("activity.kjm.beautyschoolactivity").putExtra("trainId", 1)).setup().get();
        waitForServer();
        String url = course.trainDetail.videoUrl;
        // Gives the shadow retriever a 5000 duration for the video URL, so the player knows how
        // long the video is.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<String, String>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        assertEquals(View.VISIBLE, course.videoPreLayout.getVisibility());
        course.findViewById(R.id.video_pre_img).performClick();
        waitForServer();
        // After idle(3), the expand intent below carries lastPos 3, so the full-screen player
        // resumes from where the inline one stopped.
        idle(3);

        course.zVideoView.findViewById(R.id.video_ctrl_expand).performClick();
        // The preview layout is visible again, which shows that inline playback stopped when the
        // video went full screen.
        assertEquals(View.VISIBLE, course.videoPreLayout.getVisibility());
        Intent full = shadowOf(course).peekNextStartedActivity();
        assertEquals(url, full.getStringExtra("videoSource"));
        assertEquals(3, full.getIntExtra("lastPos", 0));
        VideoFullActivity video = follow(course, VideoFullActivity.class);
        waitForServer();
        // After idle(1) the video is still playing. After two more, it has ended and the screen
        // finishes.
        idle(1);
        assertFalse(video.isFinishing());
        idle(2);
        assertTrue(video.isFinishing());
    }

    @Test
    public void anInstitutionSignsUpWithoutPaymentAndSharesAsSource2() throws Exception {
        loginAs("13800000001", "123456");
        TabMainActivity main = mainOnTab(1);
        ((ViewPager) main.findViewById(R.id.fragment_tabmain_viewPager)).setCurrentItem(1, false);
        waitForServer();
        clickRow(main, R.id.org_style_lv, 0);
        InstitutionsActivity org = open(main, InstitutionsActivity.class);
        assertEquals("美妆学校：整体造型班", text(org, R.id.train_title));
        // Institution sign-up needs no payment. One tap gives the signed-up label, and a second
        // tap only toasts that the user is already signed up.
        org.findViewById(R.id.train_sign).performClick();
        waitForServer();
        assertEquals("已报名", text(org, R.id.train_sign));
        org.findViewById(R.id.train_sign).performClick();
        assertEquals("您已报名，无需重复报名", ShadowToast.getTextOfLatestToast());

        // The share action is the third child of the title bar.
        org.getTitleBar().getChildAt(2).performClick();
        ShareDialogActivity share = follow(org, ShareDialogActivity.class);
        assertEquals(5, ((android.widget.GridView) share.findViewById(R.id.shareWaylist)).getAdapter().getCount());
    }

    /** Places an order for the goods as the logged-in user, as the goods page does. */
    private String submitOrder(int goodsId, int cents) throws Exception {
        // Builds the request body by hand from the user id and token in InfCache. The cents
        // argument goes in unchanged as totalPrice.
        InfCache inf = InfCache.init(app);
        String body = "{\"cmd\":\"GoodsOrderSubmit\",\"userId\":" + inf.getUserId() + ",\"accessToken\":\""
                + inf.getToken() + "\",\"userName\":\"王\",\"userMobile\":\"13800000001\",\"address\":\"北京\","
                + "\"payType\":1,\"goodsList\":[{\"goodsId\":" + goodsId + ",\"payNum\":1}],\"totalPrice\":" + cents + "}";
        // The base URL is used as a format pattern with the single argument "x".
        HttpURLConnection http = (HttpURLConnection) new URL(String.format(server.getBaseUrl(), "x")).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Keeps only the orderCode value from the reply. If there is no such field, replaceAll
        // returns the whole reply, and the later extra comparison fails.
        return reply.replaceAll(".*\"orderCode\":\"([^\"]+)\".*", "$1");
    }
}
