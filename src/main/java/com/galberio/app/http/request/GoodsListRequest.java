/*
 * GoodsSearch command whose brandId, category, goodsName and effectId filters are set after
 * construction; unset ints stay 0 and pageNo starts at 1.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class GoodsListRequest extends PageListRequest {

    private static final long serialVersionUID = -3690178752848704046L;

    @Expose
    public int brandId;

    @Expose
    public int category;

    @Expose
    public String goodsName;

    @Expose
    public int effectId;

    public GoodsListRequest() {
        this.cmd = "GoodsSearch";
    }
}
