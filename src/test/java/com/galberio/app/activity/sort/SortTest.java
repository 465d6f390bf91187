/*
 * Tests for the artist ranking and the featured-artist list. Each test reads row texts through the
 * list adapters, taps a row, and follows the started activity. The ranking leads to an artist's
 * home page and then to that artist's customer reviews, each loaded from the server. The featured
 * detail screen shows what the list passed to it.
 */
package com.galberio.app.activity.sort;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.personal.MyHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SortTest extends AppTestBase {

    /**
     * Builds a fresh row with a null convertView and reads one TextView, so no layout pass of the
     * list is needed.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void theRankingLeadsToAnArtistsPageAndItsReviews() throws Exception {
        loginAs("13800000001", "123456");
        SortListActivity sort = Robolectric.buildActivity(SortListActivity.class,
                new Intent("activity.kjm.sortlistactivity")).setup().get();
        waitForServer();
        ListView list = (ListView) sort.findViewById(R.id.sort_lv);
        assertEquals(2, list.getAdapter().getCount()); // the certified artists, most experienced first
        // Rank labels start at 1, so the top row reads "No.1".
        assertEquals("No.1", text(list, 0, R.id.sort_num));
        assertEquals("造型师阿杰", text(list, 0, R.id.sort_nickname));
        assertEquals("化妆师小美", text(list, 1, R.id.sort_nickname));

        // Calls the item listener for position 1, the second-ranked artist. follow checks which
        // activity was started and builds it.
        list.performItemClick(null, 1, 1);
        MyHomePageActivity page = follow(sort, MyHomePageActivity.class);
        waitForServer();
        // The button on the home page opens that artist's reviews, and exactly one comment is
        // expected.
        page.findViewById(R.id.mine_home_page).performClick();
        CustomerReviewsActivity reviews = follow(page, CustomerReviewsActivity.class);
        waitForServer();
        ListView comments = (ListView) reviews.findViewById(R.id.list_lv);
        assertEquals(1, comments.getAdapter().getCount());
        assertEquals("李女士", text(comments, 0, R.id.comment_nickname));
        assertEquals("妆面很精致，准时到场。", text(comments, 0, R.id.comment_content));
    }

    @Test
    public void aFeaturedArtistOpensWithWhatTheListGaveIt() throws Exception {
        // The featured list loads without a login.
        MeikaListActivity meikas = Robolectric.buildActivity(MeikaListActivity.class,
                new Intent("activity.kjm.meikalistactivity")).setup().get();
        waitForServer();
        ListView list = (ListView) meikas.findViewById(R.id.meika_lv);
        assertEquals("Lily", text(list, 0, R.id.meika_name));
        list.performItemClick(null, 0, 0);
        // The detail fields are asserted without waitForServer, so they must come from the intent
        // the list built and not from a new request.
        MeikaDetailActivity detail = follow(meikas, MeikaDetailActivity.class);
        assertEquals("Lily", ((TextView) detail.findViewById(R.id.meika_name)).getText().toString());
        assertEquals("首席化妆师", ((TextView) detail.findViewById(R.id.meika_job)).getText().toString());
        assertEquals("时尚杂志御用化妆师", ((TextView) detail.findViewById(R.id.meika_desc)).getText().toString());
    }
}
