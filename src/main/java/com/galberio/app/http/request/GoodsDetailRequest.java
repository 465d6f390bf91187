/*
 * Builds a GoodsDetail command for one goodsId; session fields come from the BaseRequest
 * constructor that runs first.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class GoodsDetailRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public int goodsId;

    public GoodsDetailRequest(int goodsId) {
        this.cmd = "GoodsDetail";
        this.goodsId = goodsId;
    }
}
