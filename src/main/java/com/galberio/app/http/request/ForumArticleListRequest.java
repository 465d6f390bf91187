/*
 * Paged ForumArticleList command for one plateId; pageNo starts at 1 from PageListRequest unless
 * it is changed after construction.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ForumArticleListRequest extends PageListRequest {

    private static final long serialVersionUID = -5016853804887343334L;

    @Expose
    public int plateId;

    public ForumArticleListRequest(int plateId) {
        this.cmd = "ForumArticleList";
        this.plateId = plateId;
    }

}
