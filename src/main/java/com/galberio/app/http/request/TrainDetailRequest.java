/*
 * Adds only trainId to the base fields; cmd is left to the caller.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class TrainDetailRequest extends BaseRequest {

    private static final long serialVersionUID = 140398246788446838L;

    @Expose
    public int trainId;
}
