/*
 * MyOrderCancel command for one orderCode; the order is named by a string code, not by a numeric
 * id.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MyOrderCancelRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public String orderCode;

    public MyOrderCancelRequest(String orderCode) {
        this.cmd = "MyOrderCancel";
        this.orderCode = orderCode;
    }
}
