/*
 * Response for the feedback screen. Data carries a welcome text, a default reply and a paged list
 * of entries, each pairing a question and its time with an answer and its time.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class FeedbackResponse extends BaseResponse {

    private static final long serialVersionUID = 6277394797935331326L;

    @Expose
    public FeedbackList data;

    public class FeedbackList implements Serializable {
        @Expose
        public String welcomeText;
        @Expose
        public String defaultReply; //默认回复

        @Expose
        public FeedListEntity feedbackList; //反馈列表
    }

    public class FeedListEntity extends PageListResponse {

        private static final long serialVersionUID = -5400298824978480810L;
        /**
         * Unlike most list fields here, elements has no initializer, so it stays null until it is
         * set.
         */
        @Expose
        public List<Feed> elements;
    }

    /**
     * Feed is static, unlike the other nested classes, so it can be created without an enclosing
     * FeedbackResponse.
     */
    public static class Feed implements Serializable {
        private static final long serialVersionUID = -4629060364249847524L;
        @Expose
        public int id;
        @Expose
        public String askContent;
        @Expose
        public String askTime;
        @Expose
        public String answerContent;
        @Expose
        public String answerTime;

    }

}
