/*
 * Sign-up submission of signType and targetId over the base fields; cmd is left for the caller to
 * assign.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class SignUpRequest extends BaseRequest {

    private static final long serialVersionUID = 4255608300290690820L;

    @Expose
    /**
     * 1-项目（工作坊）
     * 2-培训 3-活动
     */
    public int signType;

    /**
     * 项目或培训或活动code
     */
    @Expose
    public int targetId;
}
