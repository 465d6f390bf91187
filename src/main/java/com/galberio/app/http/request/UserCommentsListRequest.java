/*
 * Paged comment list for one uId; pageNo starts at 1 and cmd stays unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserCommentsListRequest extends PageListRequest {

    private static final long serialVersionUID = -6717938802835061803L;

    @Expose
    public int uId;
}
