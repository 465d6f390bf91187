/*
 * Adds only collectId to the base fields; cmd is left for the caller.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class MyCollectDelRequest extends BaseRequest {

    private static final long serialVersionUID = 4255608300290690820L;

    @Expose
    public int collectId;
}
