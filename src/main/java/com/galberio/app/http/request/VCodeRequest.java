/*
 * VCode command requesting a code for sendMobile, with smsType chosen by the caller; sendMobile is
 * separate from the cached mobile that the base constructor fills in.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class VCodeRequest extends BaseRequest {

    private static final long serialVersionUID = -2088654689055813492L;

    public VCodeRequest(String sendMobile, int smsType) {
        this.cmd = "VCode";
        this.sendMobile = sendMobile;
        this.smsType = smsType;
    }

    @Expose
    public String sendMobile;

    /**
     * * 1-表示基本类 需加入限制的行为，比如登陆、找回密码、注册等
     * * 2-表示通知类 一般业务通知（比如验证码后面的通知方式）
     * * 3-表示流程类 比如购买防伪码重要环节
     */
    @Expose
    public int smsType;

}
