/*
 * Binds MyScheduleActivity's calendar, date label and info label to its fields by id through the
 * ButterKnife finder. It also attaches to the info label a click listener built from this binder
 * and the target. unbind sets the three fields back to null.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.galberio.app.common.view.calendar.ExtendedCalendarView;

public class MyScheduleActivity$$ViewBinder<T extends MyScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schedule_calendar, "field 'scheduleCalendar'");
    target.scheduleCalendar = finder.castView(view, R.id.schedule_calendar, "field 'scheduleCalendar'");
    view = finder.findRequiredView(source, R.id.schedule_date, "field 'scheduleDate'");
    target.scheduleDate = finder.castView(view, R.id.schedule_date, "field 'scheduleDate'");
    // The description names both the field and optScheduleInfo, because this view also takes the
    // click listener.
    view = finder.findRequiredView(source, R.id.schedule_info, "field 'scheduleInfo' and method 'optScheduleInfo'");
    target.scheduleInfo = finder.castView(view, R.id.schedule_info, "field 'scheduleInfo'");
    view.setOnClickListener(new MyScheduleClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.scheduleCalendar = null;
    target.scheduleDate = null;
    target.scheduleInfo = null;
  }
}
