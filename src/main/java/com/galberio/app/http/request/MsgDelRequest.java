/*
 * Holds msgType and msgId over the base fields; cmd stays unset, and msgId stays 0 when not given.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MsgDelRequest extends BaseRequest {

    private static final long serialVersionUID = 1568081926152335687L;

    /**
     * 0-全部 1-系统 2-聊天
     **/
    @Expose
    public int msgType;

    // 当且仅当msgType == 0时有值
    @Expose
    public int msgId;
}
