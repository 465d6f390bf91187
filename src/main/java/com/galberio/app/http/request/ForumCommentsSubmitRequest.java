/*
 * Pairs tid with comment text on top of the base fields; cmd stays unset here.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ForumCommentsSubmitRequest extends BaseRequest {

    private static final long serialVersionUID = 6790616937944346494L;

    @Expose
    public int tid;

    @Expose
    public String content;
}
