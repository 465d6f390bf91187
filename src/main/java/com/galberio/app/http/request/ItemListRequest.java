/*
 * Paged ItemList query: the constructor fixes searchType, and the other filters are set
 * afterwards; any left alone stay 0 and pageNo starts at 1.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ItemListRequest extends PageListRequest {

    private static final long serialVersionUID = -4099816467353406196L;

    @Expose
    public int searchType;

    @Expose
    public int category;

    @Expose
    // 地点类型 1-同城 2-跨城
    public int areaRange;

    @Expose
    // 是否最新 1-是 0-全部
    public int isFirst;

    /**
     * Has no explicit default, so an unassigned area stays 0.
     */
    @Expose
    public int areaId;

    @Expose
    // 价格类型 0-由低到高 1-由高到底
    public int priceType;

    public ItemListRequest(int searchType) {
        this.cmd = "ItemList";
        this.searchType = searchType;
    }

}
