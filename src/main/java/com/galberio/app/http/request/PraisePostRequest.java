/*
 * PraisePost command for one targetId; the constructor always sets targetType to 1, so any other
 * type needs the field changed after construction.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class PraisePostRequest extends BaseRequest {

    private static final long serialVersionUID = 3995291450788738207L;

    @Expose
    // 1-帖子 2-视频
    public int targetType;

    @Expose
    // 教职帖ID
    public int targetId;

    public PraisePostRequest(int targetId) {
        this.cmd = "PraisePost";
        this.targetId = targetId;
        this.targetType = 1;
    }
}
