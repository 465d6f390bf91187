/*
 * Response for the shop home screen. Data bundles a top advert list, a list of effect categories
 * with counts, and hot-selling entries that pair a goods id with an image path.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.AdBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsHomeResponse extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -8536545473317739400L;

    @Expose
    public Data data;

    public class Data implements Serializable {
        @Expose
        public List<AdBean> topAdList = new ArrayList<>();
        @Expose
        public List<EffectList> effectList = new ArrayList<>();
        @Expose
        public List<HotSellList> hotSellList = new ArrayList<>();
    }

    /**
     * One category row: an id, a name and an Integer count that may be null.
     */
    public class EffectList implements Serializable {
        @Expose
        public Integer id;
        @Expose
        public String name;
        @Expose
        public Integer count;
    }

    /**
     * Links a goods id to an image path only. It carries no name or price.
     */
    public class HotSellList implements Serializable {
        @Expose
        public Integer goodsId;
        @Expose
        public String imgPath;
    }

}
