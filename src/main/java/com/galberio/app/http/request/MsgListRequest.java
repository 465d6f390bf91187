/*
 * Paged message list filtered by msgType; pageNo starts at 1 and cmd is left unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MsgListRequest extends PageListRequest {

    private static final long serialVersionUID = 4591751400891363898L;

    @Expose
    /**
     * 0-全部
     * 1-系统
     * 2-聊天
     */
    public int msgType;
}
