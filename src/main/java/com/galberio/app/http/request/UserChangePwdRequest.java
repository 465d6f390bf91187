/*
 * UserChangePwd command carrying oldPassword and newPassword as plain strings, both set after
 * construction.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserChangePwdRequest extends BaseRequest {

    private static final long serialVersionUID = -1834599538560029641L;

    public UserChangePwdRequest() {
        this.cmd = "UserChangePwd";
    }

    @Expose
    public String oldPassword;

    @Expose
    public String newPassword;
}
