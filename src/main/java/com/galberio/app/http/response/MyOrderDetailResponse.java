/*
 * Response for one order's detail. Data holds the purchased goods lines, two separate payment
 * parameter strings, and an OrderInfo record. OrderInfo covers price, shipping, address, status,
 * pay type, freight and gold reward.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -9078541761594144565L;

    @Expose
    public Data data;

    public class Data {

        /**
         * Starts empty. Each GoodsVO is one purchased line with its spec name and buy count.
         */
        @Expose
        public List<GoodsVO> goodsList = new ArrayList<>();
        /**
         * Two separate opaque strings, one per payment channel; neither is parsed here.
         */
        @Expose
        public String wechatPayParams;
        @Expose
        public String alipayPayParams;
        @Expose
        public OrderInfo orderInfo;
    }

    public class GoodsVO {
        @Expose
        public Integer id;
        @Expose
        public Integer businesId;
        @Expose
        public String goodsName;
        @Expose
        public String smallIcon;
        @Expose
        public String price;
        @Expose
        public Integer buyCount;
        @Expose
        public String specName;

    }

    public class OrderInfo {
        @Expose
        public Integer id;
        @Expose
        public String orderCode;
        @Expose
        public String price;
        /**
         * The Integer fields in this class may be null when their keys are absent.
         */
        @Expose
        public Integer isSend;
        @Expose
        public String wuliuCode;
        @Expose
        public String wuliuComp;
        @Expose
        public String orderTime;

        @Expose
        public String address;
        @Expose
        public String contactName;
        @Expose
        public String contactNumber;
        /**
         * The codes run in hundreds, so compare them with equals. For example, two boxed Integer
         * 200 objects can fail ==, because only values from -128 to 127 are cached.
         */
        @Expose
        public Integer status; //订单状态（100待付款、200已付款、300待评价、400已完成、500已关闭）
        @Expose
        public Integer payType; //支付状态 支付方式（1支付宝、2微信）
        /**
         * freight, price and goldMoney are Strings; parse them before doing any sums.
         */
        @Expose
        public String freight;//运费
        @Expose
        public String goldMoney;
        @Expose
        public Integer goldNum;//奖励百分比
    }
}
