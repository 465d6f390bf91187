package com.galberio.app.common.view.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A schedule entry shown on the calendar, as the server sends it in the schedule list.
 */
public class CalendarEvent {
	/**
	 * Boxed, so it can be set to null later even though the constructor takes an int.
	 */
	public Integer scheduleId;
	/** yyyy-MM-dd */
	public String scheduleDate;
	/** 1 item, 2 activity, 3 training, 9 custom */
	public int scheduleType;
	public String targetName;
	/** id of the item, activity or training */
	public int targetValue;

	public CalendarEvent(int scheduleId, String scheduleDate, int scheduleType, String targetName, int targetValue) {
		this.scheduleId = scheduleId;
		this.scheduleDate = scheduleDate;
		this.scheduleType = scheduleType;
		this.targetName = targetName;
		this.targetValue = targetValue;
	}

	/** The date of the entry; an unreadable date gives a calendar that matches no day. */
	public Calendar getScheduleCal() {
		Calendar cal = Calendar.getInstance();
		// Clears every field first, so a parsed date carries no time of day from the current
		// moment.
		cal.clear();
		try {
			// Locale.US keeps the numeric pattern parsing independent of the device locale.
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(scheduleDate));
		} catch (ParseException | NullPointerException e) {
			// Year 1 puts the fallback far from any day a month grid shows.
			cal.set(Calendar.YEAR, 1);
		}
		return cal;
	}
}
