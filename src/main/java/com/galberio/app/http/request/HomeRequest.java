/*
 * Home command carrying cityName, xcode and hcode. The constructor takes cityName first, then the
 * two codes, and stores all three without range checks.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class HomeRequest extends BaseRequest {

    private static final long serialVersionUID = 761539842836918223L;

    @Expose
    public int xcode; // 广告位代码：移动端：1-首页、2-培训课程、3-艺术职业区域、4-教职区域

    @Expose
    public int hcode; // 首页结构代码：1-升级初始化结构、2-未升级初始化结构

    @Expose
    public String cityName;

    public HomeRequest(String cityName, int xcode, int hcode) {
        this.cmd = "Home";
        this.xcode = xcode;
        this.hcode = hcode;
        this.cityName = cityName;
    }
}
