/*
 * Tests the training page at position 1: its two inner tabs, the course and institution lists with
 * the screens their rows open, the floating menu's filter by course type, and course paging. It
 * relies on TabMainTest's helpers and on the stub server's data, and reads row titles through
 * title(), which builds rows straight from the adapter.
 */
package com.galberio.app.tabmain;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.view.floatingaction.FloatingActionMenu;

import org.junit.Test;

import stubserver.StubState;

import static com.galberio.app.tabmain.TabMainTest.click;
import static com.galberio.app.tabmain.TabMainTest.pull;
import static com.galberio.app.tabmain.TabMainTest.showTab;
import static com.galberio.app.tabmain.TabMainTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TrainTabTest extends AppTestBase {

    /**
     * Passing null as convertView makes the adapter build a fresh row for the position, so rows
     * that are not on screen can be read too.
     */
    private static String title(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void theTrainingTabListsCoursesAndInstitutions() throws Exception {
        TabMainActivity main = startMain();
        View train = showTab(main, 1);
        ViewGroup tabs = (ViewGroup) train.findViewById(R.id.fragment_tabmain_indicator);
        assertEquals("美妆学院", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("机构风采", ((TextView) tabs.getChildAt(1)).getText().toString());

        ListView courses = (ListView) train.findViewById(R.id.beauty_school_lv);
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals("新娘盘发实战班", title(courses, 0, R.id.beauty_school_title));
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals("activity.kjm.beautyschoolactivity", course.getAction());
        // The training page's first course carries trainId 2, while the home page's first course
        // carries 1.
        assertEquals(2, course.getIntExtra("trainId", 0));

        // Switching the inner tab loads the institutions from the server, hence the wait before
        // reading that list.
        click(tabs.getChildAt(1));
        waitForServer();
        ListView institutions = (ListView) train.findViewById(R.id.org_style_lv);
        assertEquals(1, institutions.getAdapter().getCount());
        assertEquals("美妆学校：整体造型班", title(institutions, 0, R.id.org_style_title));
        institutions.performItemClick(institutions.getChildAt(0), 0, 0);
        Intent institution = shadowOf(main).getNextStartedActivity();
        assertEquals("activity.kjm.institutionsactivity", institution.getAction());
        assertEquals(3, institution.getIntExtra("trainId", 0));
    }

    @Test
    public void theFloatingMenuFiltersCoursesByType() throws Exception {
        View train = showTab(startMain(), 1);
        ListView courses = (ListView) train.findViewById(R.id.beauty_school_lv);
        FloatingActionMenu menu = (FloatingActionMenu) train.findViewById(R.id.floating_action_menu);

        // The menu has to be opened by tapping its icon before one of its buttons is tapped.
        click(menu.getMenuIconView());
        click(train.findViewById(R.id.action_bution_makeup));
        waitForServer();
        assertEquals(1, courses.getAdapter().getCount());
        assertEquals("日常妆入门", title(courses, 0, R.id.beauty_school_title));
        // The chosen filter's button hides and the "all" button appears.
        assertEquals(View.GONE, train.findViewById(R.id.action_bution_makeup).getVisibility());
        assertEquals(View.VISIBLE, train.findViewById(R.id.action_bution_all).getVisibility());

        // no course of that type: the list empties and says so
        click(menu.getMenuIconView());
        click(train.findViewById(R.id.action_bution_modeling));
        waitForServer();
        // The stub holds no course of the modeling type.
        assertEquals(0, courses.getAdapter().getCount());
        assertEquals("精彩内容,敬请期待...",
                ((TextView) train.findViewById(R.id.list_empty_view)).getText().toString());
        // Choosing another filter brings the makeup button back, so only the active filter's
        // button is hidden.
        assertEquals(View.VISIBLE, train.findViewById(R.id.action_bution_makeup).getVisibility());

        click(menu.getMenuIconView());
        click(train.findViewById(R.id.action_bution_all));
        waitForServer();
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals(View.GONE, train.findViewById(R.id.list_empty_view).getVisibility());
    }

    @Test
    public void coursesLoadMoreAndAFilterStartsAgainFromTheFirstPage() throws Exception {
        // Twelve added courses plus the two the stub already serves give 14: a first page of 10,
        // then 4 on load-more.
        StubState.addCourses(server, 12, 101);
        View train = showTab(startMain(), 1);
        ListView courses = (ListView) train.findViewById(R.id.beauty_school_lv);
        assertEquals(10, courses.getAdapter().getCount());
        courses.setSelection(9);
        idle(1);
        pull(train.findViewById(R.id.ptr_frame), -600);
        // 10 + 4 = 14.
        assertEquals(14, courses.getAdapter().getCount());

        FloatingActionMenu menu = (FloatingActionMenu) train.findViewById(R.id.floating_action_menu);
        click(menu.getMenuIconView());
        click(train.findViewById(R.id.action_bution_makeup));
        waitForServer();
        // Filtering reloads a first page of 10 instead of adding to the 14 already shown.
        assertEquals(10, courses.getAdapter().getCount());
        assertEquals("日常妆入门", title(courses, 0, R.id.beauty_school_title));
    }
}
