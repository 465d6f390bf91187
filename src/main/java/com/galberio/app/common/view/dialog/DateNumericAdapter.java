/*
 * Wheel adapter that supplies the text for each value of the numeric range passed to the base
 * class. Items are drawn at text size 16 in light grey, and every item view gets 10 px side
 * padding and 20 px vertical padding.
 */
package com.galberio.app.common.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ObdeRex.base.wheel.adapters.AbstractWheelTextAdapter;

/**
 * 时间的滚轮数组配器
 */
public class DateNumericAdapter extends AbstractWheelTextAdapter {

  public DateNumericAdapter(Context context, int minValue, int maxValue,
                            int current) {
    super(context, minValue, maxValue);
    setTextSize(16);
    setTextColor(Color.parseColor("#B3B3B3"));
  }

  @Override
  protected void configureTextView(TextView view) {
    super.configureTextView(view);
    view.setPadding(10, 20, 10, 20);
  }

  @Override
  public CharSequence getItemText(int index) {
    return super.getItemText(index);
  }
}
