/*
 * Builds a month view in code: a header row with previous and next buttons around a title, above a
 * seven-column GridView driven by CalendarAdapter. A single Calendar, month, is shared with the
 * adapter; changeMonth moves it, clears the selection, asks the adapter to refreshDays and renames
 * the title. Day taps set the adapter's selectedIndex before the listener is told. addEvent swaps
 * the adapter's eventList.
 */
package com.galberio.app.common.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month calendar: a header with the month and buttons for the previous and next month, over a
 * seven-column grid of {@link CalendarAdapter}. Schedule entries mark their days; a tap on a day
 * selects it and is reported to the {@link OnDayClickListener}.
 */
public class ExtendedCalendarView extends LinearLayout {

	public interface OnDayClickListener {
		void onDayClicked(AdapterView<?> adapter, View view, int position, long id, CalendarDay day);
	}

	/**
	 * Same object handed to the adapter's constructor; changeMonth changes it in place rather than
	 * replacing it.
	 */
	private final Calendar month = Calendar.getInstance();
	private TextView monthTitle;
	private CalendarAdapter adapter;
	private OnDayClickListener dayClickListener;

	public ExtendedCalendarView(Context context) {
		super(context);
		init(context);
	}

	public ExtendedCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		int padding = Math.round(10 * getResources().getDisplayMetrics().density);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		header.setGravity(Gravity.CENTER_VERTICAL);
		TextView prev = headerButton(context, "<", padding);
		monthTitle = new TextView(context);
		monthTitle.setGravity(Gravity.CENTER);
		monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		TextView next = headerButton(context, ">", padding);
		header.addView(prev);
		// Weight 1 with zero width lets the title take all the space between the two buttons.
		header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		header.addView(next);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		GridView grid = new GridView(context);
		grid.setNumColumns(7);
		grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		adapter = new CalendarAdapter(context, month);
		grid.setAdapter(adapter);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(-1);
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(1);
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CalendarDay day = (CalendarDay) adapter.getItem(position);
				// The first seven positions and cells whose day is 0 are ignored: they are neither
				// selected nor reported.
				if (position < 7 || day.getDay() == 0) {
					return;
				}
				adapter.selectedIndex = position;
				adapter.notifyDataSetChanged();
				if (dayClickListener != null) {
					dayClickListener.onDayClicked(parent, view, position, id, day);
				}
			}
		});
		updateTitle();
	}

	private static TextView headerButton(Context context, String text, int padding) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setPadding(padding * 2, padding, padding * 2, padding);
		return button;
	}

	private void changeMonth(int delta) {
		month.add(Calendar.MONTH, delta);
		// Moving the month and then pinning day 1 leaves the calendar on the first of the new
		// month. For example, the 31st of a month plus one month is clamped by Calendar to the
		// last day of the next month, then set to its 1st.
		month.set(Calendar.DAY_OF_MONTH, 1);
		// Resets the selection on every month change.
		adapter.selectedIndex = 0;
		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		updateTitle();
	}

	private void updateTitle() {
		// Title is the year, 年, the 1-based month, then 月; Calendar.MONTH 2 shows as 3.
		monthTitle.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
	}

	/** Shows these schedule entries in place of the ones shown before. */
	public void addEvent(ArrayList<CalendarEvent> events) {
		// Null becomes an empty list. Otherwise the given list itself is kept, not copied.
		adapter.eventList = events == null ? new ArrayList<CalendarEvent>() : events;
		adapter.notifyDataSetChanged();
	}

	public void setOnDayClickListener(OnDayClickListener listener) {
		this.dayClickListener = listener;
	}
}
