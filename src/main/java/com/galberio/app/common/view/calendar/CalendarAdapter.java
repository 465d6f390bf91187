/*
 * Feeds a month grid to an AdapterView. The first seven positions are Sunday-to-Saturday header
 * cells, followed by blank cells up to the weekday of the 1st and then one cell per day of the
 * month. refreshDays builds the days array, whose length is the item count, and the parallel
 * dayList of CalendarDay entries that getView reads. getView also marks today and shades days that
 * match an entry in eventList. The month comes from the Calendar passed to the constructor, which
 * the adapter keeps and rereads on each refresh.
 */
package com.galberio.app.common.view.calendar;

import android.content.Context;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CalendarAdapter extends BaseAdapter
{
	public String[] days;
	Context context;
	public int selectedIndex = 0;
	static final int FIRST_DAY_OF_WEEK = 0;
	Calendar cal;
	
	ArrayList<CalendarDay> dayList = new ArrayList<CalendarDay>();
	ArrayList<CalendarEvent> eventList = new ArrayList<CalendarEvent>();

	public CalendarAdapter(Context context, Calendar monthCalendar)
	{
		// The caller's Calendar is kept by reference and moved to the 1st, so changes the caller
		// makes later show up on the next refreshDays. refreshDays relies on it sitting on the 1st
		// to count the leading blanks.
		this.cal = monthCalendar;
		this.context = context;
		monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
		this.refreshDays();
	}


	@Override
	public int getCount() {
		// The count follows days, not dayList. When the month starts on a Sunday, dayList holds
		// seven more entries than are shown.
		return days.length;
	}

	@Override
	public Object getItem(int position) {
		// Positions 0 to 6 and the leading blanks return CalendarDay entries with day 0.
		return dayList.get(position);//returns the item that exists at position
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	public int getPrevMonth() {
		int month = cal.get(Calendar.MONTH);
		// Calendar months are 0-based, so January (0) wraps to December (11). Only the month
		// number is returned, without the year.
		if (month == 0) {
			month = 11;
		} else {
			month--;
		}
		return month;
	}
	public int getMonth() {
		return cal.get(Calendar.MONTH);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh view is inflated on every call; convertView is not reused.
		LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v;
		if (position >= 0 && position < 7) {
			v = li.inflate(R.layout.calendar_week_view, null);
			TextView  textView = (TextView) v.findViewById(R.id.week_tv);
			if (position == 0) {
				textView.setText(R.string.calendar_sunday);
			}else if(position == 1){
				textView.setText(R.string.calendar_monday);
			}else if(position == 2){
				textView.setText(R.string.calendar_tuesday);
			}else if(position == 3){
				textView.setText(R.string.calendar_wednesday);
			}else if(position == 4){
				textView.setText(R.string.calendar_thursday);
			}else if(position == 5){
				textView.setText(R.string.calendar_friday);
			}else if(position == 6){
				textView.setText(R.string.calendar_saturday);
			}
			return v;
		}else {
			v = li.inflate(R.layout.calendar_day_view, null);
			FrameLayout statusFrame = (FrameLayout) v.findViewById(R.id.status_frame);
			// Today is compared field by field with the cell's year, month and day, using the
			// default time zone and locale.
			Calendar prenowCal = Calendar.getInstance(TimeZone.getDefault(),Locale.getDefault());
			CalendarDay dayTemp = (CalendarDay) dayList.get(position);
			if(dayTemp.getYear() == prenowCal.get(Calendar.YEAR) && dayTemp.getMonth() == prenowCal.get(Calendar.MONTH) && dayTemp.getDay() == prenowCal.get(Calendar.DAY_OF_MONTH)){
				statusFrame.setBackgroundResource(R.drawable.calendar_shape_today);
				statusFrame.setVisibility(View.VISIBLE);
			}else{
				statusFrame.setVisibility(View.GONE);
			}
			//不同计划对应状态颜色
			for (Iterator iterator = eventList.iterator(); iterator.hasNext();) {   
				CalendarEvent event = (CalendarEvent) iterator.next();
				Calendar scheCal = event.getScheduleCal();
				if(dayTemp.getYear() == scheCal.get(Calendar.YEAR) && dayTemp.getMonth() == scheCal.get(Calendar.MONTH) && dayTemp.getDay() == scheCal.get(Calendar.DAY_OF_MONTH)){
					switch (event.scheduleType) {
					case 1:
						statusFrame.setBackgroundResource(R.drawable.calendar_shape_item);
						break;
					case 2:
					case 3:
						//活动
						statusFrame.setBackgroundResource(R.drawable.calendar_shape_activity);
						break;
					case 9:
						//自定义
						statusFrame.setBackgroundResource(R.drawable.calendar_shape_custom);
						break;
					default:
						break;
					}
					statusFrame.setVisibility(View.VISIBLE);
				}
			}
			
			TextView textView = (TextView) v.findViewById(R.id.day_tv);
			RelativeLayout dayLayout = (RelativeLayout) v.findViewById(R.id.day_layout);
			textView.setVisibility(View.VISIBLE);
			dayLayout.setVisibility(View.VISIBLE);
			CalendarDay dayData = (CalendarDay) dayList.get(position);
			// Day 0 marks a header or leading blank entry, so its day layout is hidden.
			if(dayData.getDay() == 0){
				dayLayout.setVisibility(View.GONE);
			}else{
				textView.setVisibility(View.VISIBLE);
				textView.setText(String.valueOf(dayData.getDay()));
			}
			// selectedIndex is a grid position, not a day number, and it only changes the text
			// colour.
			if(position == selectedIndex){
				textView.setTextColor(context.getResources().getColor(R.color.kjm_c7));
			}else{
				textView.setTextColor(context.getResources().getColor(R.color.kjm_c6));
			}
			return v;
		}
	}
	
	public void refreshDays(){
		int dayNumber = 1;
		dayList.clear();
		int tempCount = 0;
		// lastDay is the month's day count plus the seven header cells. dayOfWeek is that of the
		// 1st because the constructor moved cal there, with Sunday as 1.
		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)+7;
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		int curYear = cal.get(Calendar.YEAR);
		int curMonth = cal.get(Calendar.MONTH);
		TimeZone tz = TimeZone.getDefault();
		if (dayOfWeek != 1) {
			days = new String[lastDay + dayOfWeek - 1];
		}else{
			days = new String[lastDay + tempCount];
		}
		//Paramter: Sunday == 1 
		int i=1;
		// Example: a 30-day month starting on Wednesday (dayOfWeek 4) gives a days length of
		// 30+7+3 = 40. This loop adds 11 blanks and leaves i at 11, and the removal below drops
		// one, keeping 10 (seven headers and three leading blanks). The day loop then fills
		// positions 10 to 39 with days 1 to 30, so day 1 lands in column 10 % 7 = 3, Wednesday.
		if(dayOfWeek>1){
			for(i=0;i<dayOfWeek+tempCount + 7;i++){
				days[i]="";
				CalendarDay day = new CalendarDay(context, 0, 0, 0);
				dayList.add(day);
			}
		}else{
			// When the 1st is a Sunday, only the seven header blanks are added and i is set to 1.
			// The removal is then skipped and the day loop starts at index 0, so dayList gets day
			// 1 at position 7, right after the headers.
			for(i=0;i<7;i++){
				days[i]="";
				CalendarDay day = new CalendarDay(context, 0, 0, 0);
				dayList.add(day);
			}
			i = 1;
		}
		
		if( i > 0 && dayList.size() > 0 && i != 1){
			dayList.remove(i - 1);
		}
		CalendarDay day;
		for (i = i-1; i < days.length; i++) {
			day = new CalendarDay(context, dayNumber, curYear, curMonth);

		    Calendar calendar = Calendar.getInstance();  
		    calendar.set(curYear, curMonth, dayNumber);
		    Time.getJulianDay(calendar.getTimeInMillis(), TimeUnit.MILLISECONDS.toSeconds(tz.getOffset(calendar.getTimeInMillis())));
		    
			// Each day entry is linked back to this adapter, and dayNumber counts up from 1 as
			// entries are appended.
			day.setAdapter(this);
			days[i] = "" + dayNumber;
			dayNumber++;
			dayList.add(day);
		}
	}
}
