/*
 * Response for a page of orders. Data declares its own Integer paging counters rather than
 * extending PageListResponse. Each OrderVO flattens one order into a single goods name, spec,
 * goods price and buy count.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListResponse extends BaseResponse {

    private static final long serialVersionUID = -8536545473317739400L;

    @Expose
    public Data data;

    public class Data {
        /**
         * These counters are Integer, so missing keys give null instead of the 0 that a
         * PageListResponse subclass would show.
         */
        @Expose
        public Integer totalCount;
        @Expose
        public Integer totalPages;
        @Expose
        public Integer pageNo;
        @Expose
        public Integer pageSize;
        /**
         * Starts empty, so an instance made in code has a non-null list.
         */
        @Expose
        public List<OrderVO> elements = new ArrayList<>();
    }

    public class OrderVO {
        @Expose
        public Integer id;
        @Expose
        public String orderCode;
        @Expose
        public String goodsName;
        @Expose
        public String price;
        @Expose
        public Integer isSend;
        @Expose
        public String wuliuCode;
        @Expose
        public String wuliuComp;
        @Expose
        public String orderTime;
        @Expose
        public String smallIcon;
        @Expose
        public String specName; //规格名
        /**
         * Separate from price. Both are strings, and nothing here enforces any relation between
         * them.
         */
        @Expose
        public String goodsPrice;
        @Expose
        public Integer buyCount; //购买数量
        @Expose
        public String freight;
        @Expose
        public String goldMoney;
        @Expose
        public Integer goldNum;//奖励百分比

        /**
         * Uses the same coded values as the order detail. With boxed Integer, compare using
         * equals: 300 == 300 on two Integer objects is not guaranteed to be true.
         */
        @Expose
        public Integer status; //订单状态（100待付款、200已付款、300待评价、400已完成、500已关闭）

    }
}
