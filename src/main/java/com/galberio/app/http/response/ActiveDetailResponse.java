/*
 * Response carrying one activity's full record in data, alongside the common status fields from
 * BaseResponse. Gson fills each field by matching its JSON key to the field name, so renaming a
 * field changes which key it reads.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ActiveDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -3962128536020411947L;

    @Expose
    public ActiveDetail data;

    public class ActiveDetail implements Serializable{
        private static final long serialVersionUID = -5384834691798368499L;

        @Expose
        public int id;
        @Expose
        public String title;
        @Expose
        public String bigIcon;
        @Expose
        public String sponsorName;
        @Expose
        public String sponsorDesc;
        /**
         * Start and end times stay plain strings; nothing here parses them or checks their order.
         */
        @Expose
        public String showStart;
        @Expose
        public String showEnd;
        @Expose
        public String address;
        @Expose
        public String introduction;
        @Expose
        public String sharePath;
        @Expose
        public String shareLink;
        /**
         * The flag fields are int rather than boolean, so values arrive as numbers and a key
         * absent from the JSON leaves 0.
         */
        @Expose
        public int isSignup;
        @Expose
        public int isFinish;
        @Expose
        public int signIsFinish;
        @Expose
        public int signStatus;
    }
}
