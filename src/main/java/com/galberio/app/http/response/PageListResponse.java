/*
 * Base for page objects, holding the total count, total pages, current page number and page size
 * as ints that default to 0.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PageListResponse implements Serializable {

    private static final long serialVersionUID = 4082712259852741215L;
    @Expose
    public int totalCount;
    @Expose
    public int totalPages;
    @Expose
    public int pageNo;
    @Expose
    public int pageSize;

}
