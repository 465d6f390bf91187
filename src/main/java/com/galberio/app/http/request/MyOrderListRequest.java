/*
 * Paged MyOrderList command with no filters of its own; pageNo starts at 1.
 */
package com.galberio.app.http.request;

public class MyOrderListRequest extends PageListRequest {

    private static final long serialVersionUID = -3690178752848704046L;

    public MyOrderListRequest() {
        this.cmd = "MyOrderList";
    }
}
