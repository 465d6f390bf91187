/*
 * Response for one page of forum articles. Data inherits the paging counters and lists Article
 * rows, each with a title, author name, head icon, counters and creation time.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumArticleListResponse extends BaseResponse {

    private static final long serialVersionUID = -3294171366681360822L;


    @Expose
    public Data data;

    /**
     * This Data is the file's own nested class. It is separate from the same-named Data classes in
     * other responses, so refer to it as ForumArticleListResponse.Data.
     */
    public class Data extends PageListResponse {

        private static final long serialVersionUID = 3415639188105797293L;

        @Expose
        public List<Article> elements = new ArrayList<Article>();
    }

    public class Article implements Serializable {

        private static final long serialVersionUID = -7310981059392345700L;

        @Expose
        public int id;
        @Expose
        public String title;
        @Expose
        public String headIcon;
        @Expose
        public String userName;
        /**
         * The counters are primitive ints, so missing keys read as 0 rather than null.
         */
        @Expose
        public int readNum;
        @Expose
        public int commentsNum;
        @Expose
        public int praiseNum;
        @Expose
        public String createTime;

    }
}
