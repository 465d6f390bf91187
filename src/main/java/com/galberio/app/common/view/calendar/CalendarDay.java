package com.galberio.app.common.view.calendar;

import android.content.Context;

/**
 * One cell of a {@link CalendarAdapter} month grid. Day 0 marks a blank cell; month is 0-based
 * as in {@link java.util.Calendar}.
 */
public class CalendarDay {
	private final Context context;
	private final int day;
	private final int year;
	private final int month;
	/**
	 * Set after construction; it stays null until setAdapter is called.
	 */
	private CalendarAdapter adapter;

	public CalendarDay(Context context, int day, int year, int month) {
		this.context = context;
		this.day = day;
		this.year = year;
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public int getYear() {
		return year;
	}

	/** 0-based month. */
	public int getMonth() {
		return month;
	}

	/** 1-based month, as shown to the user. */
	public int getRealMonth() {
		// The stored month is 0-based, so January is stored as 0 and returned here as 1.
		return month + 1;
	}

	public void setAdapter(CalendarAdapter adapter) {
		this.adapter = adapter;
	}
}
