/*
 * Tests for the points screen against the server account of a logged-in user. Points are exchanged
 * for coins through an input dialog, and the client rejects an amount above the balance, zero, or
 * an overlong number. Reopening the screen re-reads the server, which shows whether an exchange
 * was stored. A user without VIP is sent straight to the VIP application.
 */
package com.galberio.app.activity.shop;

import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.activity.personal.ApplyVipActivity;
import com.galberio.app.activity.personal.PersonalTestBase;
import com.galberio.app.common.cache.InfCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyScoreTest extends PersonalTestBase {

    /**
     * Joins the coin text and the points text with "/". The points view carries its own suffix, so
     * "50/120积分" means 50 coins and 120 points.
     */
    private static String shown(MyScoreActivity screen) {
        return ((TextView) screen.findViewById(R.id.my_leave_coin)).getText() + "/"
                + ((TextView) screen.findViewById(R.id.my_leave_score)).getText();
    }

    @Test
    public void showsTheBalanceAndExchangesPointsForCoins() throws Exception {
        loginAs("13800000001", "123456");
        MyScoreActivity score = fromTab5(R.id.mine_money, MyScoreActivity.class);
        assertEquals("50/120积分", shown(score));
        score.findViewById(R.id.my_score_change).performClick();
        // Exchanging 100 points at one coin each gives 50+100=150 coins and 120-100=20 points, and
        // the 20 is also written to InfCache.
        answer("100");
        assertEquals("兑换成功", toast());
        assertEquals("150/20积分", shown(score));
        assertEquals(20, InfCache.init(app).getScore());

        // A new instance loads the balance again after waitForServer, so matching numbers show
        // that the server kept the exchange.
        MyScoreActivity again = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        waitForServer();
        assertEquals("150/20积分", shown(again));
    }

    @Test
    public void moreThanTheBalanceZeroOrTooManyDigitsAreRefusedHere() throws Exception {
        loginAs("13800000001", "123456");
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        waitForServer();
        // 121 is over the 120 balance and 0 is not a valid amount. Both get the same
        // insufficient-points toast and leave the balance as it was.
        for (String points : new String[]{"121", "0"}) {
            score.findViewById(R.id.my_score_change).performClick();
            answer(points);
            assertEquals("积分不足", toast());
            assertEquals("50/120积分", shown(score));
        }
        score.findViewById(R.id.my_score_change).performClick();
        // An eleven-digit amount gets the multiple-of-ten message instead, and the reopened screen
        // shows that nothing reached the server.
        answer("99999999999");
        assertEquals("请输入10的整数倍积分", toast());
        MyScoreActivity again = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        waitForServer();
        assertEquals("50/120积分", shown(again));
    }

    @Test
    public void aUserWhoIsNotVipIsSentToTheApplication() throws Exception {
        // The second account is not a VIP, so the screen finishes during setup and starts
        // ApplyVipActivity.
        loginAs("13800000002", "123456");
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        assertTrue(score.isFinishing());
        follow(score, ApplyVipActivity.class);
    }
}
