/*
 * Adds and clears a custom schedule entry on a calendar day and checks the 50-character limit,
 * reloading the screen to see the changes kept. tapDay selects a day and returns the info line,
 * which shows the bare label for a day with no entry, and the label, a colon and the text for a
 * day with one.
 */
package com.galberio.app.activity.personal;

import android.widget.GridView;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.common.view.calendar.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MyScheduleTest extends PersonalTestBase {

    /**
     * The first seven adapter items are skipped; every later item with a matching day number is
     * clicked, so if two match, the last one decides the returned text.
     */
    private static String tapDay(MyScheduleActivity schedule, int day) {
        GridView grid = (GridView) ((android.view.ViewGroup) schedule.findViewById(R.id.schedule_calendar)).getChildAt(1);
        for (int p = 7; p < grid.getAdapter().getCount(); p++) {
            if (((CalendarDay) grid.getAdapter().getItem(p)).getDay() == day) {
                grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, 0);
            }
        }
        return ((TextView) schedule.findViewById(R.id.schedule_info)).getText().toString();
    }

    @Test
    public void anEntryIsAddedOnADateAndABlankTextDeletesIt() throws Exception {
        loginAs("13800000001", "123456");
        MyScheduleActivity schedule = fromTab5(R.id.mine_schedule, MyScheduleActivity.class);
        assertEquals("自定义活动", tapDay(schedule, 5));
        schedule.findViewById(R.id.schedule_info).performClick();
        // The spaces around the answer are trimmed before saving, as the shown text lacks them.
        answer("  婚纱照跟妆  ");
        assertEquals("自定义活动:婚纱照跟妆", tapDay(schedule, 5));

        MyScheduleActivity again = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        waitForServer();
        assertEquals("自定义活动:婚纱照跟妆", tapDay(again, 5));
        assertEquals("自定义活动", tapDay(again, 6));
        tapDay(again, 5);
        again.findViewById(R.id.schedule_info).performClick();
        // A blank answer removes the day's entry instead of saving whitespace, and the screen
        // confirms this with a toast.
        answer(" ");
        assertEquals("自定义活动取消成功", toast());
        assertEquals("自定义活动", tapDay(again, 5));

        MyScheduleActivity third = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        waitForServer();
        assertEquals("自定义活动", tapDay(third, 5));
    }

    @Test
    public void aTextOverFiftyIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        MyScheduleActivity schedule = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        waitForServer();
        tapDay(schedule, 7);
        schedule.findViewById(R.id.schedule_info).performClick();
        // Five runs of ten characters plus one make 51, one over the limit, so the entry is
        // refused and day 7 stays empty.
        answer("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("自定义内容不能超过50个字符", toast());
        assertEquals("自定义活动", tapDay(schedule, 7));
    }
}
