/*
 * ShopGoodsDel command for one goodsId; through the paged base it also holds pageNo, which starts
 * at 1.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ShopGoodsDelRequest extends PageListRequest {
    private static final long serialVersionUID = 7925302133341809186L;

    @Expose
    public int goodsId;

    public ShopGoodsDelRequest(int goodsId) {
        this.cmd = "ShopGoodsDel";
        this.goodsId = goodsId;
    }
}
