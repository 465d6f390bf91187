/*
 * Response listing forum sections. Data wraps plateList, and each Plate carries the section's id,
 * name, icons, moderator, post and comment counts, and description.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumPlateListResponse extends BaseResponse {

    private static final long serialVersionUID = -8536545473317739400L;

    @Expose
    public Data data;

    public class Data {

        @Expose
        public List<Plate> plateList = new ArrayList<Plate>();

    }

    public class Plate implements Serializable {

        private static final long serialVersionUID = -2009412309333668313L;

        /**
         * The numeric fields are Integer, so an absent or null key leaves null. Unboxing such a
         * field into an int then throws NullPointerException.
         */
        @Expose
        public Integer id; //'版块id',
        @Expose
        public String name; //'版块名字',
        @Expose
        public String headIcon; //'版块头像',
        @Expose
        public Integer moderatorId; //'版主id',
        @Expose
        public String moderatorName; //'版主name',
        @Expose
        public Integer posts; //'版块贴子数量',
        @Expose
        public Integer commentNum;//评论数量
        @Expose
        public String description; //'版块简介',
        @Expose
        public String bigIcon; //版块大图标
        @Expose
        public String iconPath; //版块图标

    }

}
