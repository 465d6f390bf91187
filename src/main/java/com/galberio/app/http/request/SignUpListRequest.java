/*
 * Paged sign-up list selected by searchType; pageNo starts at 1 and cmd is left unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class SignUpListRequest extends PageListRequest {

    private static final long serialVersionUID = 4255608300290690820L;

    @Expose
    /**
     * 0-（工作坊）项目
     * 1-培训 2-活动
     */
    public int searchType;
}
