/*
 * Response whose data is a single ItemBean, with no wrapper class in between.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.ItemBean;

public class ItemDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -9078541761594144565L;

    @Expose
    public ItemBean data;
}
