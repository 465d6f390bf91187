/*
 * GoodsHome command carrying xcode as given; the base constructor supplies user, token and device
 * fields.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class GoodsHomeRequest extends BaseRequest {

    private static final long serialVersionUID = 761539842836918223L;

    @Expose
    public int xcode;

    public GoodsHomeRequest(int xcode) {
        this.cmd = "GoodsHome";
        this.xcode = xcode;
    }

}
