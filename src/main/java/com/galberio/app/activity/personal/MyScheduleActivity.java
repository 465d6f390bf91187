/*
 * Shows the user's schedule on a calendar and lets a custom entry be added, renamed or removed for
 * the selected day. requestSchedule loads the list (type 9013), and refreshCalendar puts it on the
 * calendar; on the first load only, it also selects today from the server time. Day taps set
 * selectedEvent and selectedDate through findEventByDate, and updateInfoText and optScheduleInfo
 * act on that selection. Edits go through showEditDialog and saveCustomEvent to submitSchedule
 * (9014), and deletes go through deleteSchedule (9015). Each OK reply makes updateSchedule change
 * the local list instead of reloading it.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.activity.train.BeautySchoolActivity;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.calendar.CalendarDay;
import com.galberio.app.common.view.calendar.CalendarEvent;
import com.galberio.app.common.view.calendar.ExtendedCalendarView;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.ScheduleDelRequest;
import com.galberio.app.http.request.ScheduleSubmitRequest;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.ScheduleResponse;
import com.ObdeRex.base.util.DateUtil;
import com.ObdeRex.base.widget.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class MyScheduleActivity extends BaseActivity implements ExtendedCalendarView.OnDayClickListener {

    /**
     * Guards initToday so that only the first list load moves the selection to today. Refreshes
     * after edits keep the day the user picked.
     */
    private boolean firstLoad = true;

    @Bind(R.id.schedule_calendar)
    ExtendedCalendarView scheduleCalendar;

    @Bind(R.id.schedule_date)
    TextView scheduleDate;

    @Bind(R.id.schedule_info)
    TextView scheduleInfo;

    /**
     * The last loaded schedule. updateSchedule changes its list in place.
     */
    private ScheduleResponse scheduleResponse;
    /**
     * The event on the selected day, or null if that day has none. Submit and delete read it, so
     * it must be set before either is called.
     */
    CalendarEvent selectedEvent;
    /**
     * The selected day as yyyy-MM-dd. It is kept even when no event is found, so a new custom
     * event can take its date.
     */
    private String selectedDate;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        requiresVip = true;
        setContentView(R.layout.activity_my_schedule);
        ButterKnife.bind(this);
        // Day taps reach this activity through onDayClicked.
        scheduleCalendar.setOnDayClickListener(this);
    }

    @Override
    protected void initData() {
        requestSchedule();
    }

    //请求所有的日程信息
    public void requestSchedule(){
        showLoadingDialog("");
        // The reply comes back to onRequestSuccess under 9013.
        VolleyUtil.getInstance(this).startRequest(9013, new SimpleRequest("Schedule").toJson(),
                ScheduleResponse.class, this,this);
    }

    //提交编辑的日程
    public void submitSchedule(){
        showLoadingDialog("");
        // Sends the selected event's id, date and name; the reply is handled under 9014.
        VolleyUtil.getInstance(this).startRequest(9014,
                new ScheduleSubmitRequest(selectedEvent.scheduleId,selectedEvent.scheduleDate,selectedEvent.targetName).toJson(),
                BaseResponse.class, this,this);
    }

    //删除日程
    public void deleteSchedule(){
        showLoadingDialog("");
        // The entry is identified only by its date. updateSchedule later removes the first local
        // entry with that date.
        VolleyUtil.getInstance(this).startRequest(9015,
                new ScheduleDelRequest(selectedEvent.scheduleDate).toJson(),
                BaseResponse.class, this,this);
    }


    @Override
    protected void onRequestSuccess(Object responseData, int type) {
        switch (type){
            //请求日程列表
            case 9013:
                scheduleResponse= (ScheduleResponse) responseData;
                if(scheduleResponse.isOK()){
                    refreshCalendar();
                } else {
                    ToastUtil.showToast(scheduleResponse.respDesc);
                }
                // In every branch the dialog closes after the reply is handled.
                dismissLoadingDialog();
                break;

            //添加新日程，会判断是不是为空日程。ID为零为日程，不为零为编辑活动
            case 9014:
                BaseResponse submitResponse = (BaseResponse) responseData;
                if(submitResponse.isOK()){
                    updateSchedule(true);
                }else {
                    ToastUtil.showToast(submitResponse.respDesc);
                }
                dismissLoadingDialog();
                break;

            //删除
            case  9015:
                BaseResponse baseResponse = (BaseResponse) responseData;
                if(baseResponse.isOK()){
                    updateSchedule(false);
                }else {
                 ToastUtil.showToast(baseResponse.respDesc);
                }
                dismissLoadingDialog();
                break;
        }

    }

    //isAdd代表操作是添加还是删除
    private void updateSchedule(boolean isAdd){
        if(!isAdd){
            // Removes the first entry whose date matches and clears the selection, so
            // updateInfoText then shows the empty label.
            Iterator<CalendarEvent> deleteEvent = scheduleResponse.data.scheduleList.iterator();
            while (deleteEvent.hasNext()){
                if(deleteEvent.next().scheduleDate.equals(selectedEvent.scheduleDate)){
                    deleteEvent.remove();
                    selectedEvent = null;
                    ToastUtil.showToast("自定义活动取消成功");
                    break;
                }
            }
            refreshCalendar();
            updateInfoText();
        }else {
            // An id of 0 means a new entry and is appended once. Any other id, or null, updates the
            // names of entries on the same date instead.
            if(selectedEvent.scheduleId!=null && selectedEvent.scheduleId==0
                    && !scheduleResponse.data.scheduleList.contains(selectedEvent)){
                scheduleResponse.data.scheduleList.add(selectedEvent);
            }else {
                // Every entry on that date gets the new name, not only the first.
                for(CalendarEvent calendarEvent : scheduleResponse.data.scheduleList){
                    if(calendarEvent.scheduleDate.equals(selectedEvent.scheduleDate)){
                        calendarEvent.targetName = selectedEvent.targetName;
                    }
                }
            }
            refreshCalendar();
            updateInfoText();
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
    }

    //添加日程
    private void refreshCalendar() {
        // The whole list is handed to the calendar each time, including after adds, renames and
        // deletes.
        scheduleCalendar.addEvent(scheduleResponse.data.scheduleList);
        initToday();
    }

    //初始化日程表今天
    private void initToday() {
        if (firstLoad) {

            // Today comes from the cached server time in yyyy-MM-dd HH:mm:ss form, not from the
            // device clock.
            Date today = DateUtil.parse(SysCache.init(this).getServiceTime(),
                    "yyyy-MM-dd HH:mm:ss");
            Calendar calToday = Calendar.getInstance();
            calToday.setTime(today);
            int year = calToday.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month that
            // findEventByDate expects.
            int month = calToday.get(Calendar.MONTH) + 1;
            int day = calToday.get(Calendar.DAY_OF_MONTH);
            scheduleDate.setText(year + "年" + month + "月" + day + "日");
            selectedEvent = findEventByDate(year, month, day);
            updateInfoText();
            firstLoad = false;
        }
    }
    //通过日历获取日程
    private CalendarEvent findEventByDate(int year, int month, int day) {
        // Pads month and day to two digits, so year Y, month 3, day 7 gives Y-03-07, the form
        // compared with scheduleDate.
        if (month < 10) {
            selectedDate = year + "-0" + month;
        } else {
            selectedDate = year + "-" + month;
        }

        if (day < 10) {
            selectedDate += "-0" + day;
        } else {
            selectedDate += "-" + day;
        }
        // Returns null when the list is missing or not OK. selectedDate has already been set by
        // then.
        if (scheduleResponse == null || !scheduleResponse.isOK() || scheduleResponse.data == null
                || scheduleResponse.data.scheduleList == null) {
            return null;
        }
        // The first entry on that date is returned.
        for (CalendarEvent e : scheduleResponse.data.scheduleList) {
            if (e.scheduleDate.equals(selectedDate)) {
                return e;
            }
        }
        return null;
    }

    @Override
    public void onDayClicked(AdapterView<?> adapterView, View view, int i,
                             long l, CalendarDay calendarDay) {
        // getRealMonth is passed as the month, matching the 1-based month used in initToday.
        scheduleDate.setText(calendarDay.getYear() + "年"
                + calendarDay.getRealMonth() + "月" + calendarDay.getDay() + "日");
        selectedEvent = findEventByDate(calendarDay.getYear(),
                calendarDay.getRealMonth(), calendarDay.getDay());
        updateInfoText();
    }

    private void updateInfoText() {
        if (selectedEvent != null) {
            String msg = "";
            // Types 2 and 3 share a prefix. Any other type leaves the prefix empty and shows only
            // targetName.
            switch (selectedEvent.scheduleType) {
                case 1:
                    msg = "美单订单:";
                    break;
                case 2:
                case 3:
                    msg = "活动订单:";
                    break;
                case 9:
                    msg = "自定义活动:";
                    break;
            }
            scheduleInfo.setText(msg + selectedEvent.targetName);
        } else {
            // With no event, the label acts as the prompt to add a custom entry.
            scheduleInfo.setText("自定义活动");
        }
    }

    @OnClick(R.id.schedule_info)
    public void optScheduleInfo() {
        // Types 1 to 3 open the linked detail, passing targetValue under a key for each type. Type
        // 9 edits the current text, and other types do nothing.
        if (selectedEvent != null) {
            switch (selectedEvent.scheduleType) {
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("itemId", selectedEvent.targetValue);
                    startActionWithExtras("activity.kjm.itemdetailactivity", bundle);
                }
                break;
                case 2: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activeId", selectedEvent.targetValue);
                    startActionWithExtras("activity.kjm.activitydetailactivity", bundle);
                }
                break;
                case 3: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("trainId", selectedEvent.targetValue);
                    openActivityWithExtras(BeautySchoolActivity.class, bundle);
                }
                break;
                case 9:
                    showEditDialog(selectedEvent.targetName);
                    break;
            }
        } else {
            // A day with no event opens an empty dialog for a new entry.
            showEditDialog("");
        }
    }

    //显示新增和修改dialog
    public void  showEditDialog(String infoText){
        new MaterialDialog.Builder(this)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .positiveText(R.string.common_sure)
                .input("请输入活动内容", infoText, true,new MyScheduleInputCallback(this))
                .show();
    }

    final void saveCustomEvent(String inputText) {
        // Text of exactly 50 characters is accepted. At 51 a message is shown and nothing is sent.
        if (inputText.length() > 50) {
            ToastUtil.showToast("自定义内容不能超过50个字符");
            return;
        }
        // With no selection, a new event is created for selectedDate. Otherwise the selected
        // event's name is changed in place before submitting.
        if (selectedEvent == null) {
            selectedEvent = new CalendarEvent(0, selectedDate,
                    9, inputText,0);
        } else {
            selectedEvent.targetName = inputText;
        }

        submitSchedule();
    }

    @Override
    public String getClassName() {
        return "MyScheduleActivity";
    }
}
