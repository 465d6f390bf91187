/*
 * Request body holding activeId, searchType and winnerId on top of the shared BaseRequest fields;
 * no constructor here sets cmd.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class ActiveAboutRequest extends BaseRequest {

    private static final long serialVersionUID = 6522538432356473827L;

    @Expose
    public int activeId;

    @Expose
    // 0-报名列表、1-参与列表、2-中奖列表
    public int searchType;

    @Expose
    // 当且仅当查询中奖列表时有值
    public int winnerId;
}
