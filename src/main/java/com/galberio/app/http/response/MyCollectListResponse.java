/*
 * Response for a page of collected entries. Each MyCollect points at a target through targetId and
 * targetType, and carries the target's name, icon and description for display.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCollectListResponse extends BaseResponse {

    private static final long serialVersionUID = 7857056795787189435L;

    @Expose
    public MyCollectList data;

    public class MyCollectList extends PageListResponse {

        private static final long serialVersionUID = -6674204093377662923L;
        @Expose
        public List<MyCollect> elements = new ArrayList<MyCollect>();
    }

    public class MyCollect implements Serializable {

        private static final long serialVersionUID = 2532745062648197083L;

        @Expose
        public int id;
        /**
         * Read this together with targetType: the pair, not the id alone, identifies the target.
         */
        @Expose
        public int targetId; //targetId targetType 为1:体弘点 targetType 为2:培训班
        @Expose
        public int targetType; //1:体弘点 2:培训班 3:专家 4:商品 5:板块 6:帖子 7:活动
        @Expose
        public String createTime;
        @Expose
        public String targetName;
        @Expose
        public String targetIcon;
        @Expose
        public String targetDesc;
    }
}
