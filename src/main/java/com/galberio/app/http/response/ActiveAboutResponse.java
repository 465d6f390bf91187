/*
 * Response whose data holds a single list of WorkBean entries, next to the status, description and
 * reward fields that every BaseResponse carries.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.WorkBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveAboutResponse extends BaseResponse {

    private static final long serialVersionUID = -2474255030439562022L;

    @Expose
    public ActiveAbout data;

    public class ActiveAbout implements Serializable {

        private static final long serialVersionUID = -3642845837713914183L;

        /**
         * Starts as an empty list, so an instance made in code never exposes null here.
         */
        @Expose
        public List<WorkBean> aboutList = new ArrayList<WorkBean>();

    }

}
