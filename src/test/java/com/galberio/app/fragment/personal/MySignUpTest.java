/*
 * Tests the signed-up list screen. The user first signs up for training 3 and activity 1 on their
 * own screens, then reaches the list through the fifth tab of the main screen. The training and
 * activity tabs are separate fragments, found by their type in the fragment manager. The second
 * fragment is only checked after its pager page is selected and loaded. A long press followed by a
 * confirm deletes a row, and a reopened screen shows that the server kept the deletion.
 */
package com.galberio.app.fragment.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.activity.activity.ActivityDetailActivity;
import com.galberio.app.activity.personal.MySignUpActivity;
import com.galberio.app.activity.personal.PersonalTestBase;
import com.galberio.app.activity.train.BeautySchoolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MySignUpTest extends PersonalTestBase {

    /**
     * Returns the first fragment of the given type. It throws AssertionError when none exists, for
     * example when the pager has not yet created that page.
     */
    private static <F extends Fragment> F fragment(MySignUpActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the title of one row from a freshly built adapter view.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.beauty_school_title)).getText().toString();
    }

    /** Signs up for training 3 and activity 1 on their own screens. */
    private void signUpOnTheirScreens() throws InterruptedException {
        // Each click is followed by waitForServer, so each sign-up request has finished before the
        // next screen is built.
        BeautySchoolActivity train = Robolectric.buildActivity(BeautySchoolActivity.class,
                new Intent("activity.kjm.beautyschoolactivity").putExtra("trainId", 3)).setup().get();
        waitForServer();
        train.findViewById(R.id.train_sign).performClick();
        waitForServer();
        ActivityDetailActivity active = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent("activity.kjm.activitydetailactivity").putExtra("activeId", 1)).setup().get();
        waitForServer();
        active.findViewById(R.id.sign_up_btn).performClick();
        waitForServer();
    }

    @Test
    public void bothTabsListTheSignUpsAndALongPressDeletesOne() throws Exception {
        loginAs("13800000001", "123456");
        signUpOnTheirScreens();
        // On the fifth tab, the sign-up count row opens this screen.
        MySignUpActivity screen = fromTab5(R.id.sign_num_layout, MySignUpActivity.class);
        SignTrainFragment trains = fragment(screen, SignTrainFragment.class);
        assertEquals(1, trains.orgStyleLv.getAdapter().getCount());
        assertEquals("美妆学校：整体造型班", row(trains.orgStyleLv, 0));
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.fragment_sign_viewPager)).setCurrentItem(1);
        waitForServer();
        SignActivityFragment actives = fragment(screen, SignActivityFragment.class);
        assertEquals(1, actives.orgStyleLv.getAdapter().getCount());
        assertEquals("春季化妆大赛", row(actives.orgStyleLv, 0));

        trains.orgStyleLv.performItemClick(null, 0, 0);
        // Training 3 is an institution class, so tapping its row starts the institutions screen.
        assertEquals("activity.kjm.institutionsactivity", shadowOf(screen).getNextStartedActivity().getAction());

        // Invokes the long-press listener directly. The confirm deletes the row, and the adapter
        // count drops to 0 without a reload.
        trains.orgStyleLv.getOnItemLongClickListener().onItemLongClick(trains.orgStyleLv, null, 0, 0);
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(0, trains.orgStyleLv.getAdapter().getCount());
        actives.orgStyleLv.getOnItemLongClickListener().onItemLongClick(actives.orgStyleLv, null, 0, 0);
        confirm();
        assertEquals(0, actives.orgStyleLv.getAdapter().getCount());

        MySignUpActivity again = Robolectric.buildActivity(MySignUpActivity.class).setup().get();
        waitForServer();
        SignTrainFragment trainsAgain = fragment(again, SignTrainFragment.class);
        // On the reopened screen the adapter may still be null when nothing was returned, and that
        // case counts as 0.
        assertEquals(0, trainsAgain.orgStyleLv.getAdapter() == null ? 0 : trainsAgain.orgStyleLv.getAdapter().getCount());
    }
}
