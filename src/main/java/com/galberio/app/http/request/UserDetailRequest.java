/*
 * Adds only uId to the base fields; cmd is left unset.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class UserDetailRequest extends BaseRequest {

    @Expose
    public int uId;


}
