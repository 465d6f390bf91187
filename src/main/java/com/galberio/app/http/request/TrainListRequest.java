/*
 * Paged list filtered by trainType and category; pageNo starts at 1 and cmd stays unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class TrainListRequest extends PageListRequest {

    private static final long serialVersionUID = 140398246788446838L;

    @Expose
    public int trainType;

    @Expose
    public int category;
}
