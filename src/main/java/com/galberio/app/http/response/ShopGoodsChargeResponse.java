/*
 * Response for shop sales figures. Data carries total sales, total commission and a balance as
 * strings, plus a paged list of shop orders. Each order row gives the goods name, buy count,
 * commission, order code and order time.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodsChargeResponse extends BaseResponse {

    private static final long serialVersionUID = -3659503623959536922L;

    @Expose
    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = 8675359949980520127L;

        /**
         * The totals are strings, so they display exactly as sent; parse them before comparing or
         * adding.
         */
        @Expose
        public String sellCount; // 总销售量
        @Expose
        public String commission; //总佣金
        @Expose
        public String balanceNum;
        @Expose
        public ShopOrderInfos shopOrderInfo;
    }

    /**
     * Paging counters come from PageListResponse, so only the row list is declared here.
     */
    public class ShopOrderInfos extends PageListResponse {

        @Expose
        public List<ShopOrder> elements = new ArrayList<>();
    }

    public class ShopOrder implements Serializable {

        private static final long serialVersionUID = -8516367510617763836L;

        @Expose
        public String goodsName;
        @Expose
        public Integer buyCount;
        @Expose
        public String commission;
        @Expose
        public String orderCode;
        @Expose
        public String orderTime;
    }

}
