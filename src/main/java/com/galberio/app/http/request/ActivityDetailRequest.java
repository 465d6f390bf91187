/*
 * Adds only activeId to the base fields; cmd stays null until the caller assigns it.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ActivityDetailRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public int activeId;
}
