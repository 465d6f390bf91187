/*
 * Upload request whose cmd comes from the caller, paired with a spaceCode int, on top of the base
 * session fields.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UpLoadRequest extends BaseRequest {

    private static final long serialVersionUID = -707878310829574469L;

    @Expose
    public int spaceCode;

    public UpLoadRequest(String cmd, int spaceCode) {
        this.cmd = cmd;
        this.spaceCode = spaceCode;
    }

}
