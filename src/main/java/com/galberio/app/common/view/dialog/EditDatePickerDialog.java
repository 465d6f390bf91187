/*
 * Date picker dialog built from three cyclic wheels for year, month and day. It turns an initial
 * yyyy-MM-dd string, or today's date, into wheel indices, and it rebuilds the day range whenever
 * any wheel changes. updateDays is the only code that rewrites initDateTime after setup, so the
 * confirm button hands back whatever the wheels last held, along with the caller's backCode.
 */
package com.galberio.app.common.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ObdeRex.base.util.DisplayUtil;
import com.ObdeRex.base.wheel.OnWheelChangedListener;
import com.ObdeRex.base.wheel.WheelView;
import com.galberio.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditDatePickerDialog extends AlertDialog {

  private Context context;
  /**
   * These defaults are wheel indices, not calendar values, and they stay in effect if parsing
   * fails: year index 80 is twenty years before now, month 5 is June and day 14 is the 15th.
   */
  private int mCurYear = 80;
  private int mCurMonth = 5;
  private int mCurDay = 14;
  WheelView yWheel;
  WheelView mWheel;
  WheelView dWheel;
  private DateNumericAdapter yearAdapter;
  private DateNumericAdapter monthAdapter;
  private DateNumericAdapter dayAdapter;

  EditListener callback;
  String initDateTime;
  int backCode;


  public EditDatePickerDialog(Context context, String content, EditListener callback, int backCode) {
    super(context);
    initDateTime = content;
    this.context = context;
    this.callback = callback;
    this.backCode = backCode;
  }

  @Override
  public void show() {
    super.show();
    // Taps outside the dialog do not dismiss it.
    setCanceledOnTouchOutside(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.date_picker_dialog);

    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = (int) ((DisplayUtil.getScreenWidth(getContext()) * 0.947));
    getWindow().setAttributes(params);

    yWheel = (WheelView) findViewById(R.id.year_wheel);
    mWheel = (WheelView) findViewById(R.id.month_wheel);
    dWheel = (WheelView) findViewById(R.id.day_wheel);
    yWheel.setCyclic(true);
    mWheel.setCyclic(true);
    dWheel.setCyclic(true);
    yWheel.setVisibleItems(3);
    mWheel.setVisibleItems(3);
    dWheel.setVisibleItems(3);

    final Calendar c = Calendar.getInstance();
    OnWheelChangedListener listener = new OnWheelChangedListener() {
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDays(yWheel, mWheel, dWheel);
      }
    };

    int curYear = c.get(Calendar.YEAR);

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    // Any non-empty string containing a dash is parsed. With lenient parsing an out-of-range day
    // rolls forward, and reformatting produces zero-padded parts for the split below.
    if(initDateTime != null && initDateTime.length() != 0 && initDateTime.contains("-")){
      try {
        Date time = df.parse(initDateTime);
        initDateTime = df.format(time);
        String[] split = initDateTime.split("-");
        // The year index counts from curYear - 100, the adapter's first value. With curYear 2024
        // and an input year of 1990, the index is 100 - 34 = 66, and 1924 + 66 = 1990; month and
        // day become zero-based indices.
        mCurYear = 100 - (curYear - Integer.parseInt(split[0]));
        mCurMonth = Integer.parseInt(split[1]) - 1;
        mCurDay = Integer.parseInt(split[2]) - 1;
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }else{
      Date time = new Date();
      initDateTime = df.format(time);
      String[] split = initDateTime.split("-");
      mCurYear = 100 - (curYear - Integer.parseInt(split[0]));
      mCurMonth = Integer.parseInt(split[1]) - 1;
      mCurDay = Integer.parseInt(split[2]) - 1;
    }

    monthAdapter = new DateNumericAdapter(context, 1, 12, 5);
    mWheel.setViewAdapter(monthAdapter);
    mWheel.setCurrentItem(mCurMonth);
    mWheel.addChangingListener(listener);

    yearAdapter = new DateNumericAdapter(context, curYear - 100, curYear + 100, 80);
    yWheel.setViewAdapter(yearAdapter);
    yWheel.setCurrentItem(mCurYear);
    yWheel.addChangingListener(listener);

    // The first call installs a day adapter sized for the chosen month so that the day index can
    // be set, and the second call recomputes initDateTime with that day. Listeners are attached
    // only after each wheel is positioned.
    updateDays(yWheel, mWheel, dWheel);
    dWheel.setCurrentItem(mCurDay);
    updateDays(yWheel, mWheel, dWheel);
    dWheel.addChangingListener(listener);

    findViewById(R.id.sub_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        callback.onEdit(backCode, initDateTime);
      }
    });
  }

  final void updateDays(WheelView year, WheelView month, WheelView day) {
    Calendar calendar = Calendar.getInstance();
    int today = calendar.get(Calendar.DAY_OF_MONTH);
    // The day is set to 1 before the year and month are changed, so a date such as the 31st cannot
    // roll into the next month when the target month is shorter.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    // This year comes out 100 above the one shown (2024 + 66 = 2090); the subtraction below brings
    // it back to 1990.
    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
    calendar.set(Calendar.MONTH, month.getCurrentItem());

    int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    dayAdapter = new DateNumericAdapter(context, 1, maxDays, today - 1);
    day.setViewAdapter(dayAdapter);
    // Keeps the day inside the new month: day index 30 (the 31st) moved into a 30-day month gives
    // min(30, 31) = 30, which is index 29.
    int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
    day.setCurrentItem(curDay - 1, true);

    int curYear = calendar.get(Calendar.YEAR);
    // The result is not zero-padded, for example 1990-6-5, and it replaces the formatted string
    // set in onCreate.
    initDateTime = (curYear - 100) + "-" + (month.getCurrentItem() + 1) + "-" + (day.getCurrentItem() + 1);
  }

  public interface EditListener{
    void onEdit(int backCode, String selectStr);
  }
}
