/*
 * Response for a shop's goods page. Data gives the shop URL, a brand filter list, and goodsInfo, a
 * page of ShopGoodsBean rows that inherits its counters from PageListResponse.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.ShopGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodsListResponse extends BaseResponse {

    private static final long serialVersionUID = 5255148509677931061L;

    @Expose
    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = 7298508463345724537L;

        /**
         * A plain string that is not checked here.
         */
        @Expose
        public String shopUrl;

        @Expose
        public List<BrandList> brandList = new ArrayList<>();
        @Expose
        public GoodsInfo goodsInfo;
    }

    /**
     * Unlike GoodsListResponse.BrandList, this class has no count field and implements
     * Serializable.
     */
    public class BrandList implements Serializable {

        private static final long serialVersionUID = 60653232778218775L;

        @Expose
        public Integer id;
        @Expose
        public String name;
    }

    public class GoodsInfo extends PageListResponse {
        @Expose
        public List<ShopGoodsBean> elements = new ArrayList<>();
    }

}
