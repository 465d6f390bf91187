/*
 * ShopGoodsStatus command setting a status value for one goodsId; status is stored unchecked, and
 * pageNo starts at 1.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ShopGoodsStatusRequest extends PageListRequest {

    private static final long serialVersionUID = -3690178752848704046L;

    @Expose
    public int goodsId;

    @Expose
    public int status;

    public ShopGoodsStatusRequest(int goodsId, int status) {
        this.cmd = "ShopGoodsStatus";
        this.goodsId = goodsId;
        this.status = status;
    }
}
