/*
 * Response carrying the remaining score and the remaining coin balance as ints, each 0 when
 * absent.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

public class MyScoreResponse extends BaseResponse {

    private static final long serialVersionUID = 2148803525273467440L;

    @Expose
    public MyScore data;

    public class MyScore {
        @Expose
        public int leaveScore;
        @Expose
        public int leaveMcoin;
    }
}
