/*
 * UserFindPwd command with loginName, password, vcode and sendId, all set after construction;
 * sendId stays 0 if not given.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserFindPwdRequest extends BaseRequest {

    private static final long serialVersionUID = 6000190264626269584L;

    public UserFindPwdRequest() {
        this.cmd = "UserFindPwd";
    }

    @Expose
    public String loginName;
    @Expose
    public String password;
    @Expose
    public String vcode;
    @Expose
    public int sendId;
}
