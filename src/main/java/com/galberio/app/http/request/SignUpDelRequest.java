/*
 * Holds delType and targetId over the base fields; cmd is not set here, so the caller supplies it.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class SignUpDelRequest extends BaseRequest {

    private static final long serialVersionUID = 4255608300290690820L;

    @Expose
    /**
     * 1-项目（工作坊）
     * 2-培训 3-活动
     */
    public int delType;

    /**
     * 项目或培训或活动code
     */
    @Expose
    public int targetId;
}
