/*
 * Common parent of the request classes here. Its no-arg constructor fills user id, mobile, token,
 * client type, app version and device id from the cached session and the device, and toJson hands
 * the whole object to JsonUtil for JSON text. Subclass constructors run this one first, then set
 * cmd and their own fields.
 */
package com.galberio.app.http.request;

import com.ObdeRex.base.util.AppUtil;
import com.ObdeRex.base.util.DeviceUtil;
import com.ObdeRex.base.util.JsonUtil;
import com.google.gson.annotations.Expose;
import com.galberio.app.KJMApplication;
import com.galberio.app.common.cache.InfCache;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 6958626001923002760L;

    @Expose
    public String cmd;

    @Expose
    public int userId;
    @Expose
    public String mobile;

    @Expose
    public String accessToken;

    @Expose
    public int clientType;

    @Expose
    public int appVersion;

    @Expose
    public String deviceId;

    /**
     * Values are read once, at construction, so a request built before login keeps whatever user
     * id and token were cached at that moment.
     */
    public BaseRequest() {
        this.userId = InfCache.init(KJMApplication.getInstance()).getUserId();
        this.mobile = InfCache.init(KJMApplication.getInstance()).getMobile();
        this.accessToken = InfCache.init(KJMApplication.getInstance()).getToken();
        this.clientType = 3;
        this.appVersion = AppUtil.getVersionCode(KJMApplication.getInstance());
        this.deviceId = DeviceUtil.getDeviceId(KJMApplication.getInstance());
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }

}
