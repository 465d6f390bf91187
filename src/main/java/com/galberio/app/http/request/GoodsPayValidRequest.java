/*
 * GoodsPayValid command that carries one orderCode string; a null code is stored as is, with no
 * check here.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class GoodsPayValidRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public String orderCode;

    public GoodsPayValidRequest(String orderCode) {
        this.cmd = "GoodsPayValid";
        this.orderCode = orderCode;
    }
}
