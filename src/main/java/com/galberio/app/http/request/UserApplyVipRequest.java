/*
 * UserApplyVip command gathering real name, ID card number, two ID image paths, specialties, a
 * certificate path and years of work. The constructor only sets cmd, so every other field is
 * filled by the caller, strings stay null and workingLife stays 0 if left out.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserApplyVipRequest extends BaseRequest {

    private static final long serialVersionUID = -4069449686854196359L;

    public UserApplyVipRequest() {
        this.cmd = "UserApplyVip";
    }

    /**真实姓名*/
    @Expose
    public String realName;
    /**身份证号*/
    @Expose
    public String idCard;
    /**身份证正面 (图片路径)*/
    @Expose
    public String idCardFrontPath;
    /**身份证反面 (图片路径)*/
    @Expose
    public String idCardBackPath;
    /**擅长（请用空格分开）*/
    @Expose
    public String goodat;
    /**资质证明*/
    @Expose
    public String certificatePath;
    /**工作年限（年）*/
    @Expose
    public int workingLife;
}
