/*
 * Order submission holding buyer name, mobile, address, two int flags, the line items and a total.
 * The full constructor sets cmd to GoodsOrderSubmit and stores the given list itself, so later
 * changes to that list show in the request.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderSubmitRequest extends BaseRequest {

    private static final long serialVersionUID = 1467293005626251982L;

    @Expose
    public String userName;

    @Expose
    public String userMobile;

    @Expose
    public String address;

    @Expose
    public int isGold;

    @Expose
    public int payType;

    @Expose
    public List<GoodsOrderVO> goodsList;

    @Expose
    public int totalPrice;

    public GoodsOrderSubmitRequest(String userName, String userMobile, String address, int isGold, int payType, List<GoodsOrderVO> goodsList, int totalPrice) {
        this.cmd = "GoodsOrderSubmit";
        this.userName = userName;
        this.userMobile = userMobile;
        this.address = address;
        this.isGold = isGold;
        this.payType = payType;
        this.goodsList = goodsList;
        this.totalPrice = totalPrice;
    }

    /**
     * Leaves cmd null and every field at its default, so the caller fills them in.
     */
    public GoodsOrderSubmitRequest() {
    }

    /**
     * Non-static inner class: each line item needs an enclosing request instance, for example
     * request.new GoodsOrderVO(), before goodsId, specId and payNum are set.
     */
    public class GoodsOrderVO implements Serializable {

        private static final long serialVersionUID = -5384834691798368499L;

        @Expose
        public int goodsId;
        @Expose
        public int specId;
        @Expose
        public int payNum;
    }
}
