/*
 * Adds only cid to the base fields; cmd is left for the caller.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ForumCommentDelRequest extends BaseRequest {

    private static final long serialVersionUID = 4169595859810439261L;

    @Expose
    public int cid;
}
