/*
 * Submits a forum article as a title, a plateId and a list of content beans under the
 * ForumArticleSubmit command.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.ArticleContentBean;

import java.util.List;

public class ForumArticleSubmitRequest extends BaseRequest {

    private static final long serialVersionUID = 5748703726589924084L;

    @Expose
    public String title;

    /**
     * Starts at -1 rather than 0, so a plate that is never assigned stays -1.
     */
    @Expose
    public int plateId = -1;

    @Expose
    public List<ArticleContentBean> content;

    public ForumArticleSubmitRequest() {
        this.cmd = "ForumArticleSubmit";
    }
}
