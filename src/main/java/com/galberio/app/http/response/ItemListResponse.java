/*
 * Response for a page of items. Data holds an isProvince flag and itemInfo, a paged ItemBean list
 * whose counters come from PageListResponse.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.ItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemListResponse extends BaseResponse {

    private static final long serialVersionUID = -4613223647873690495L;

    @Expose
    public Data data;


    public class Data implements Serializable{

        private static final long serialVersionUID = -2936553669867457125L;

        /**
         * Primitive int, so a missing key reads as 0.
         */
        @Expose
        public int isProvince; //是否需要选择地区
        @Expose
        public ItemInfo itemInfo;
    }

    /**
     * Declares no serialVersionUID, so Java derives one from the class shape, and changing the
     * fields changes it.
     */
    public class ItemInfo extends PageListResponse {
        @Expose
        public List<ItemBean> elements = new ArrayList<>();
    }

}
