/*
 * Response for the goods list screen. Data returns brand and effect filter lists next to
 * goodsInfo, a page of GoodsInfoBean rows that carries its own paging counters.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.GoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListResponse extends BaseResponse {

    private static final long serialVersionUID = -8536545473317739400L;

    @Expose
    public Data data;

    public class Data {
        @Expose
        public List<BrandList> brandList = new ArrayList<>();
        @Expose
        public List<EffectList> effectList = new ArrayList<>();
        @Expose
        public GoodsInfo goodsInfo;
    }

    public class BrandList {
        @Expose
        public Integer id;
        @Expose
        public String name;
        /**
         * Typed Object, so Gson's default mapping chooses the Java type from the JSON value: a
         * number arrives as a Double and a string as a String. Check the type before casting.
         */
        @Expose
        public Object count;
    }

    public class EffectList {
        @Expose
        public Integer id;
        @Expose
        public String name;
        /**
         * Same Object typing as BrandList.count.
         */
        @Expose
        public Object count;
    }

    /**
     * Declares its paging counters itself as Integer instead of extending PageListResponse, so
     * they can be null where the inherited ints would read 0.
     */
    public class GoodsInfo {
        @Expose
        public List<GoodsInfoBean> elements = new ArrayList<>();
        @Expose
        public Integer totalCount;
        @Expose
        public Integer totalPages;
        @Expose
        public Integer pageNo;
        @Expose
        public Integer pageSize;
    }
}
