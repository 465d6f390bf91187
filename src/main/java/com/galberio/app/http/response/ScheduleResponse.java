/*
 * Response whose data holds a list of CalendarEvent entries, parsed straight into that calendar
 * view type.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.common.view.calendar.CalendarEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleResponse extends BaseResponse{

    private static final long serialVersionUID = -6887778489491399312L;

    @Expose
    public Data data;

    public class Data implements Serializable{

        private static final long serialVersionUID = 8434581245915106032L;

        /**
         * Declared as the concrete ArrayList type and starts empty.
         */
        @Expose
        public ArrayList<CalendarEvent> scheduleList = new ArrayList<>();
    }

}
