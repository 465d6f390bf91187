/*
 * Shared paging base: pageNo starts at 1, so the first page needs no setting.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class PageListRequest extends BaseRequest {

    private static final long serialVersionUID = 4132349313938027473L;

    @Expose
    public int pageNo = 1;
}
