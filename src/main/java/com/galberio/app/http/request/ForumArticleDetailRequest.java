/*
 * Adds tid to the paged base, so pageNo starts at 1; cmd is left unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ForumArticleDetailRequest extends PageListRequest {

    private static final long serialVersionUID = -573484508194509161L;

    @Expose
    public int tid;
}
