/*
 * Response listing the winners of an activity. Data wraps prizeList, and each ActivePrizer row
 * carries a user id, display fields, a numeric ranking and its text label.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivePrizerListResponse extends BaseResponse {

    private static final long serialVersionUID = -2466367666258061438L;

    @Expose
    public ActivePrizerList data;

    public class ActivePrizerList implements Serializable {

        private static final long serialVersionUID = -3625859509075721965L;

        /**
         * The qualified generic type names the same nested ActivePrizer class. The list starts
         * empty.
         */
        @Expose
        public List<ActivePrizer> prizeList = new ArrayList<ActivePrizerListResponse.ActivePrizer>();

    }

    public class ActivePrizer implements Serializable {

        private static final long serialVersionUID = -6095752926794875916L;

        @Expose
        public int userId;
        @Expose
        public String headIcon;
        @Expose
        public String realName;
        @Expose
        public String introduction;
        /**
         * ranking and rankingName arrive as separate keys, and nothing here keeps them consistent.
         */
        @Expose
        public int ranking;
        @Expose
        public String rankingName;

    }


}
