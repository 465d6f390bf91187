/*
 * Response for a page of ItemBean rows. Here data is itself the page, inheriting the paging
 * counters, whereas in ItemListResponse the page sits one level deeper under itemInfo.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class ItemMyListResponse extends BaseResponse {

    private static final long serialVersionUID = -9078541761594144565L;

    @Expose
    public Data data;

    public class Data extends PageListResponse {

        private static final long serialVersionUID = 8218186567544578857L;

        @Expose
        public List<ItemBean> elements = new ArrayList<ItemBean>();
    }
}
