/*
 * ItemDetail command for a single itemId, built on the session fields that BaseRequest fills in.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ItemDetailRequest extends BaseRequest {

    private static final long serialVersionUID = 9186671817015126615L;

    @Expose
    public int itemId;

    public ItemDetailRequest(int itemId) {
        this.cmd = "ItemDetail";
        this.itemId = itemId;
    }
}
