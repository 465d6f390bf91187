/*
 * Checks the feedback chat reached from Tab5: a welcome row comes first, posted questions are
 * inserted right after it with the newest first, a default-reply toast appears only once, and an
 * empty post is ignored. A reload confirms that the server kept both posts in the same order.
 */
package com.galberio.app.activity.personal;

import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class OnlineFeedTest extends PersonalTestBase {

    private static String cell(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void post(OnlineFeedActivity feed, String text) throws InterruptedException {
        ((TextView) feed.findViewById(R.id.suggest_view)).setText(text);
        feed.findViewById(R.id.sub_view).performClick();
        waitForServer();
    }

    @Test
    public void theWelcomeComesFirstAndPostedFeedbackFollowsIt() throws Exception {
        loginAs("13800000002", "123456");
        OnlineFeedActivity feed = fromTab5(R.id.mine_onlinefeed, OnlineFeedActivity.class);
        ListView list = feed.findViewById(R.id.list_lv);
        // the welcome's full-width punctuation is shown half-width
        assertEquals("您好,有任何问题或建议请留言,我们会尽快回复。", cell(list, 0, R.id.answer_view));

        post(feed, "希望增加夜间模式");
        assertEquals("希望增加夜间模式", cell(list, 1, R.id.ask_view));
        // A successful post clears the input.
        assertEquals("", ((TextView) feed.findViewById(R.id.suggest_view)).getText().toString());
        // This toast has its own view, so its text is read from that view.
        assertEquals("感谢您的反馈，客服会在1个工作日内回复。",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The count is saved so the second post can prove that no further toast appears.
        int toasts = ShadowToast.shownToastCount();
        post(feed, "订单页加载慢");
        assertEquals(toasts, ShadowToast.shownToastCount()); // the default reply is shown once
        assertEquals("订单页加载慢", cell(list, 1, R.id.ask_view));
        post(feed, "");
        // The empty post added no row: the welcome plus two questions make 3.
        assertEquals(3, list.getAdapter().getCount());

        OnlineFeedActivity again = Robolectric.buildActivity(OnlineFeedActivity.class).setup().get();
        waitForServer();
        ListView listAgain = again.findViewById(R.id.list_lv);
        assertEquals(3, listAgain.getAdapter().getCount());
        assertEquals("订单页加载慢", cell(listAgain, 1, R.id.ask_view));
        assertEquals("希望增加夜间模式", cell(listAgain, 2, R.id.ask_view));
    }
}
