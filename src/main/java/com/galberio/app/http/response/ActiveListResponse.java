/*
 * Response for one page of activities. Data is a page object whose paging counters come from
 * PageListResponse, and whose elements hold one summary row per activity.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveListResponse extends BaseResponse {


    private static final long serialVersionUID = 5940529785596690249L;

    @Expose
    public ActiveListPage data;

    /**
     * totalCount, totalPages, pageNo and pageSize are inherited, so this class declares only the
     * row list.
     */
    public class ActiveListPage extends PageListResponse {

        private static final long serialVersionUID = 8218186567544578857L;

        @Expose
        public List<ActiveList> elements = new ArrayList<ActiveList>();

    }

    public class ActiveList implements Serializable {

        private static final long serialVersionUID = 6454996027909819874L;

        @Expose
        public int id;
        @Expose
        public String title;
        @Expose
        public String smallIcon;
        @Expose
        public String address;
        @Expose
        public String showStart;
        /**
         * Plain int, so a missing key reads as 0 rather than null.
         */
        @Expose
        public int addNum;
        @Expose
        public int isFinish;
    }


}
