/*
 * Carries workId and imgPath over the base fields; cmd is left unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserWorkDelRequest extends BaseRequest {

    private static final long serialVersionUID = 7920253637648977400L;

    @Expose
    public int workId;

    @Expose
    public String imgPath;
}
