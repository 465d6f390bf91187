/*
 * UserLogin command with loginName, password and channelId set after construction; the base
 * constructor still reads the cached session fields first.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserLoginRequest extends BaseRequest {

    private static final long serialVersionUID = -3119720617686668213L;

    public UserLoginRequest() {
        this.cmd = "UserLogin";
    }

    @Expose
    public String loginName;

    @Expose
    public String password;

    @Expose
    public String channelId;
}
