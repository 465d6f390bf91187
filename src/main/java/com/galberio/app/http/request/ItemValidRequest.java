/*
 * ItemValid command for one itemId, with the user and device fields supplied by BaseRequest.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ItemValidRequest extends BaseRequest {

    private static final long serialVersionUID = 1558874668609573789L;

    @Expose
    public int itemId;

    public ItemValidRequest(int itemId) {
        this.cmd = "ItemValid";
        this.itemId = itemId;
    }
}
