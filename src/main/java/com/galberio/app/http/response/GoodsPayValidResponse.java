/*
 * Response to a payment check, carrying only an order status code in data.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

public class GoodsPayValidResponse extends BaseResponse {

    private static final long serialVersionUID = -8536545473317739400L;

    @Expose
    public Data data;

    public class Data {
        /**
         * Integer, so it is null when the key is absent.
         */
        @Expose
        public Integer orderStatus;
    }
}
