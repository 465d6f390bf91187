/*
 * GoodsAddToShop command carrying a goodsId and the isOpenGold flag, both fixed at construction.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class GoodsAddToShopRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    //是否使用积分自动下架、提升销量 0 否  1 是
    @Expose
    public int isOpenGold;

    @Expose
    public int goodsId;

    /**
     * Arguments come as goodsId then isOpenGold, the reverse of the field declarations.
     */
    public GoodsAddToShopRequest(int goodsId, int isOpenGold) {
        this.cmd = "GoodsAddToShop";
        this.goodsId = goodsId;
        this.isOpenGold = isOpenGold;
    }
}
