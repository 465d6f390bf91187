/*
 * ScheduleSubmit command pairing a schedule date with its value string, both stored as given.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ScheduleSubmitRequest extends BaseRequest {

    private static final long serialVersionUID = 7896900518377407526L;

    /**
     * Boxed Integer, unlike the int ids elsewhere, so it can hold null when the caller passes no
     * schedule id.
     */
    @Expose
    public Integer scheduleId;

    @Expose
    public String scheduleDate;

    @Expose
    public String scheduleValue;

    public ScheduleSubmitRequest(Integer scheduleId, String scheduleDate, String scheduleValue) {
        this.cmd = "ScheduleSubmit";
        this.scheduleId = scheduleId;
        this.scheduleDate = scheduleDate;
        this.scheduleValue = scheduleValue;
    }
}
