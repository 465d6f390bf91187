/*
 * Response for one goods item's detail. Data carries identity, stock, pricing, freight, gold
 * reward, image and text fields, plus a list of SpecListBean specification entries.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.SpecListBean;

import java.util.List;

public class GoodsDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -9078541761594144565L;

    @Expose
    public Data data;

    public class Data {
        @Expose
        public Integer id;//id
        @Expose
        public String goodsName;
        @Expose
        public Integer goodsCount; //商品数量
        @Expose
        public Integer businesId;//businesId
        /**
         * Money amounts such as freight, goldMoney, price, oldPrice and commission are Strings.
         * Any arithmetic needs explicit parsing, and a non-numeric value fails only at that point.
         */
        @Expose
        public String freight; //邮费
        /**
         * Integer flag, so an absent key means null, not 0; check for null before unboxing.
         */
        @Expose
        public Integer isFreight;//是否包邮
        @Expose
        public String goldMoney;
        @Expose
        public Integer goldNum;//奖励百分比
        @Expose
        public String price;//商品价格 售价
        @Expose
        public String bigIcon; // 首个大图
        @Expose
        public String smallIcon;//首个小图
        @Expose
        public String guaranteed;//保障
        @Expose
        public String oldPrice;//原价
        @Expose
        public Integer displayCount;//浏览数量
        @Expose
        public String params;//商品参数
        @Expose
        public String content;
        @Expose
        public String commission; //购买佣金
        /**
         * Has no initializer, so specList is null when the key is missing.
         */
        @Expose
        public List<SpecListBean> specList;
    }
}
