/*
 * Generic item action: the caller's actionGroup string becomes cmd, so one class serves any
 * command that takes only an itemId.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ItemOptRequest extends BaseRequest {

    private static final long serialVersionUID = 9186671817015126615L;

    @Expose
    public int itemId;

    public ItemOptRequest(String actionGroup, int itemId) {
        this.cmd = actionGroup;
        this.itemId = itemId;
    }
}
