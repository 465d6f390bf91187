/*
 * Response to an order submission, returning the order code and a payment parameter string in
 * data.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

public class GoodsOrderSubmitResponse extends BaseResponse {

    private static final long serialVersionUID = -3962128536020411947L;

    @Expose
    public Data data;

    public class Data {
        @Expose
        public String orderCode;
        /**
         * Passed on as an unparsed string.
         */
        @Expose
        public String paymentParams;
    }
}
