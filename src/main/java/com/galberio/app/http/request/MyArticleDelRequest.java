/*
 * ForumMyArticleDel command for one tid; it extends the paged base, so it also holds pageNo,
 * starting at 1.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MyArticleDelRequest extends PageListRequest {

    private static final long serialVersionUID = 4690330377428005936L;

    @Expose
    public int tid;

    public MyArticleDelRequest(int tid) {
        this.cmd = "ForumMyArticleDel";
        this.tid = tid;
    }
}
