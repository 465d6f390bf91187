/*
 * ScheduleDel command that names the entry by its scheduleDate string; the date text is stored
 * exactly as the caller passes it.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ScheduleDelRequest extends BaseRequest {

    private static final long serialVersionUID = 8650583371360254184L;

    @Expose
    public String scheduleDate;

    public ScheduleDelRequest(String scheduleDate) {
        this.cmd = "ScheduleDel";
        this.scheduleDate = scheduleDate;
    }
}
