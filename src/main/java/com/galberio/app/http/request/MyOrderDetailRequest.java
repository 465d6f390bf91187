/*
 * MyOrderDetail command for one orderCode string, with session fields filled first by the
 * BaseRequest constructor.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MyOrderDetailRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public String orderCode;

    public MyOrderDetailRequest(String orderCode) {
        this.cmd = "MyOrderDetail";
        this.orderCode = orderCode;
    }
}
