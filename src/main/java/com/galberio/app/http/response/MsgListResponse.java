/*
 * Response for a page of messages. Each message has an id, a title, content, a creation time and a
 * read status.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MsgListResponse extends BaseResponse {

    private static final long serialVersionUID = -3136059909215286042L;

    @Expose
    public MsgList data;

    public class MsgList extends PageListResponse {

        private static final long serialVersionUID = 874257104810929992L;

        @Expose
        public List<Msg> elements = new ArrayList<Msg>();
    }

    public class Msg implements Serializable {

        private static final long serialVersionUID = -6948928240782175377L;
        @Expose
        public int id;
        @Expose
        public String title;
        @Expose
        public String content;
        @Expose
        public String createTime;
        /**
         * A missing key reads as 0, which is the same as the first status value.
         */
        @Expose
        public int status; //0 未读 1已读
    }
}
