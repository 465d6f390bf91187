/*
 * Response for a single forum article. Data groups the article's image list, the ArticleInfo
 * header with its counters and content blocks, and a paged set of comments. CommentsInfoResponse
 * takes its paging counters from PageListResponse, while each CommentsInfo holds one comment row.
 * These types hold no logic; Gson fills them by matching JSON keys to field names.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.ArticleContentBean;
import com.galberio.app.http.bean.WorkBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumArticleDetailResponse extends BaseResponse {

    private static final long serialVersionUID = 450291580011637241L;

    @Expose
    public ForumArticleDetail data;

    public class ForumArticleDetail implements Serializable {

        private static final long serialVersionUID = -1242071649112895747L;

        /**
         * Declared as ArrayList rather than List, so callers get the concrete type. It starts
         * empty.
         */
        @Expose
        public ArrayList<WorkBean> imgList = new ArrayList<WorkBean>();

        @Expose
        public ArticleInfo articleInfo;

        /**
         * Nested page object. Its totalCount, totalPages, pageNo and pageSize come from
         * PageListResponse, not from this class.
         */
        @Expose
        public CommentsInfoResponse commentsInfo;

    }

    public class CommentsInfoResponse extends PageListResponse {

        private static final long serialVersionUID = 4675352740180214616L;

        /**
         * Starts empty, so iterating over an unfilled page does nothing instead of throwing.
         */
        @Expose
        public List<CommentsInfo> elements = new ArrayList<CommentsInfo>();
    }

    public class CommentsInfo implements Serializable {

        private static final long serialVersionUID = 4675352740180214616L;

        @Expose
        public int cId;
        @Expose
        public String content;
        @Expose
        public String headIcon;
        @Expose
        public String createTime;
        @Expose
        public int userId;
        @Expose
        public String userName;
    }

    public class ArticleInfo implements Serializable {

        private static final long serialVersionUID = -297069081118745173L;
        @Expose
        public int id;
        @Expose
        public String title;
        @Expose
        public String headIcon;
        @Expose
        public int levelCode;
        @Expose
        public String userName;
        /**
         * The numeric fields are primitive ints, so absent keys read as 0.
         */
        @Expose
        public int score;
        @Expose
        public int readNum;
        @Expose
        public int commentsNum;
        @Expose
        public int praiseNum;
        @Expose
        public String createTime;
        @Expose
        public int isPraise; // 1已点赞 0未点赞
        /**
         * Has no initializer, unlike imgList, so contentList stays null when the key is missing.
         */
        @Expose
        public List<ArticleContentBean> contentList;
    }
}
