/*
 * Builds a BdPushBind command carrying the given channelId; the base constructor has already
 * filled the session fields.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class BdPushBindRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public String channelId;

    public BdPushBindRequest(String channelId) {
        this.cmd = "BdPushBind";
        this.channelId = channelId;
    }
}
