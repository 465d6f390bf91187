/*
 * Adds only uId to the base fields; cmd stays unset and uId starts at 0.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class SortImgListRequest extends BaseRequest {

    private static final long serialVersionUID = 5282018218324504168L;

    /**
     * 用户ID默认0
     **/
    @Expose
    public int uId;
}
