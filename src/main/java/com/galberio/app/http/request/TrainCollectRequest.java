/*
 * Adds only targetId to the base fields; cmd is left to the caller.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class TrainCollectRequest extends BaseRequest {

    private static final long serialVersionUID = 4111823785407465288L;

    @Expose
    public int targetId;
}
