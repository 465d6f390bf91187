/*
 * UserReg command with loginName, password, vcode, sendId, fInviteCode and channelId, all assigned
 * after construction; unset strings stay null and sendId stays 0.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserRegRequest extends BaseRequest {

    private static final long serialVersionUID = -3119720617686668213L;

    public UserRegRequest() {
        this.cmd = "UserReg";
    }

    @Expose
    public String loginName;

    @Expose
    public String password;

    @Expose
    public String vcode;

    /**
     * 对应 后台SmsCode 的Code字段值
     */
    @Expose
    public int sendId;

    @Expose
    public String fInviteCode;

    @Expose
    public String channelId;
}
