/*
 * Collects two trainings from their detail screens, then checks the collection list reached from
 * Tab5: its order, an item click and a long-press delete. A reload then confirms that the delete
 * reached the server.
 */
package com.galberio.app.activity.personal;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.activity.train.BeautySchoolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CollectionListTest extends PersonalTestBase {

    /**
     * Builds a fresh row view from the adapter, so it reads the adapter's data rather than rows
     * laid out on screen.
     */
    private static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.collction_title)).getText().toString();
    }

    @Test
    public void showsTheCollectedTrainingsAndALongPressDeletesOne() throws Exception {
        loginAs("13800000001", "123456");
        // Each detail screen is opened with its trainId and its collect button tapped, collecting
        // trainings 1 and 2.
        for (int trainId = 1; trainId <= 2; trainId++) {
            BeautySchoolActivity train = Robolectric.buildActivity(BeautySchoolActivity.class,
                    new Intent("activity.kjm.beautyschoolactivity").putExtra("trainId", trainId)).setup().get();
            waitForServer();
            train.findViewById(R.id.train_collection).performClick();
            waitForServer();
        }
        CollectionListActivity collections = fromTab5(R.id.mine_collection, CollectionListActivity.class);
        ListView list = collections.findViewById(R.id.winning_lv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("新娘盘发实战班", title(list, 0));
        assertEquals("日常妆入门", title(list, 1));

        // The list puts training 2 first, so position 1 must open trainId 1.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(collections).getNextStartedActivity();
        assertEquals("activity.kjm.beautyschoolactivity", detail.getAction());
        assertEquals(1, detail.getIntExtra("trainId", 0));

        // The listener is called directly with a null view; after the dialog is confirmed, row 0
        // is gone and the other row moves up.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("日常妆入门", title(list, 0));

        CollectionListActivity again = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        waitForServer();
        ListView listAgain = again.findViewById(R.id.winning_lv);
        assertEquals(1, listAgain.getAdapter().getCount());
    }
}
