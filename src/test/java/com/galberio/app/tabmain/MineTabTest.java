/*
 * Checks the account page, the last of the main screen's five pages, under three login states: a
 * certified member, a user who is not yet certified, and no login. Each test logs in through the
 * base class's loginAs before startMain, so the page's first load already sees that account. The
 * page is reached with TabMainTest's shared helpers. For the member, every entry is tapped in
 * turn, and its started intent is checked through assertOpened plus a few extras.
 */
package com.galberio.app.tabmain;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.cache.InfCache;

import org.junit.Test;

import static com.galberio.app.tabmain.TabMainTest.assertOpened;
import static com.galberio.app.tabmain.TabMainTest.click;
import static com.galberio.app.tabmain.TabMainTest.showTab;
import static com.galberio.app.tabmain.TabMainTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends AppTestBase {

    @Test
    public void aVipSeesTheirHeaderAndEachEntryOpensItsScreen() throws Exception {
        // Logging in comes before startMain so the header is filled from this account on the first
        // load.
        loginAs("13800000001", "123456");
        TabMainActivity main = startMain();
        // Position 4 is both the indicator child and the pager page of the account tab.
        View mine = showTab(main, 4);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.info_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.not_login_layout).getVisibility());
        assertEquals("化妆师小美", text(mine, R.id.username_view));
        assertEquals("可用积分:120", text(mine, R.id.mine_score_view));
        assertEquals("1", text(mine, R.id.mine_egg_num));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_auth).getVisibility());
        TextView level = (TextView) mine.findViewById(R.id.lever_code);
        assertEquals(View.VISIBLE, level.getVisibility());
        // getCompoundDrawables returns left, top, right and bottom in that order, so indexes 0 and
        // 2 require an icon on both sides of the level label.
        assertNotNull(level.getCompoundDrawables()[0]);
        assertNotNull(level.getCompoundDrawables()[2]);
        assertTrue(InfCache.init(app).getLevel() >= 1);

        // ids and actions are parallel arrays of 17 entries. Entry i is tapped and must start
        // "activity.kjm." + actions[i] + "activity"; for example, R.id.mine_money gives
        // "activity.kjm.myscoreactivity". An entry added to one array needs its partner at the
        // same index.
        int[] ids = {R.id.info_layout, R.id.mine_home_page, R.id.lever_code, R.id.mine_meidian, R.id.mine_money,
                R.id.mine_schedule, R.id.mine_collection, R.id.eggnum_layout, R.id.sign_num_layout,
                R.id.ordernum_layout, R.id.mine_rece_address, R.id.mine_share, R.id.mine_sortlist,
                R.id.mine_legal_aid, R.id.mine_feedback, R.id.mine_onlinefeed, R.id.mine_setting};
        String[] actions = {"personinfo", "myhomepage", "applyvip", "shopindex", "myscore", "myschedule",
                "collectionlist", "myitemlist", "mysignup", "orderlist", "chooseaddress", "share", "sortlist",
                "kjmwebview", "kjmwebview", "onlinefeed", "setting"};
        for (int i = 0; i < ids.length; i++) {
            click(mine.findViewById(ids[i]));
            // peek leaves the intent queued, so assertOpened below, which removes it, still checks
            // this same start. Swapping the two calls would make next the following start or null.
            Intent next = shadowOf(main).peekNextStartedActivity();
            assertOpened(main, "activity.kjm." + actions[i] + "activity");
            // Only these four entries carry extras worth checking; the others are checked by
            // action alone.
            if (ids[i] == R.id.mine_home_page) {
                assertEquals(InfCache.init(app).getUserId(), next.getIntExtra("userId", 0));
            } else if (ids[i] == R.id.mine_rece_address) {
                assertTrue(next.getBooleanExtra("fromMine", false));
            } else if (ids[i] == R.id.mine_legal_aid) {
                assertEquals("法律援助", next.getStringExtra("title"));
                // Legal aid and feedback start the same web screen and differ only in the URL and
                // in whether a title is passed.
                assertTrue(next.getStringExtra("url").endsWith("/m-wap/lawsaid.html"));
            } else if (ids[i] == R.id.mine_feedback) {
                assertNull(next.getStringExtra("title"));
                assertTrue(next.getStringExtra("url").endsWith("/m-wap/question.html"));
            }
        }
    }

    @Test
    public void aUserNotYetCertifiedIsOfferedTheCertification() throws Exception {
        loginAs("13800000002", "123456");
        View mine = showTab(startMain(), 4);
        assertEquals("用户0002", text(mine, R.id.username_view));
        // For a user who is not certified, the certification button shows and the level label
        // hides, the reverse of the member case.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_auth).getVisibility());
        assertEquals("会员认证", text(mine, R.id.mine_auth));
        assertEquals(View.GONE, mine.findViewById(R.id.lever_code).getVisibility());
    }

    @Test
    public void loggedOutTheHeaderLeadsToTheLoginAndFollowsALogin() throws Exception {
        TabMainActivity main = startMain();
        View mine = showTab(main, 4);
        assertEquals(View.GONE, mine.findViewById(R.id.info_layout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.not_login_layout).getVisibility());
        // With no login, the order count still shows "0".
        assertEquals("0", text(mine, R.id.mine_order_num));
        click(mine.findViewById(R.id.not_login_layout));
        assertOpened(main, "activity.kjm.loginactivity");

        // The page is not rebuilt after this login: switching to tab 0 and back to 4 makes it
        // re-read the account. The earlier mine view is still the one asserted on, so the page
        // fragment must keep its view across the switch.
        loginAs("13800000003", "123456");
        showTab(main, 0);
        showTab(main, 4);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.info_layout).getVisibility());
        assertEquals("造型师阿杰", text(mine, R.id.username_view));
    }
}
