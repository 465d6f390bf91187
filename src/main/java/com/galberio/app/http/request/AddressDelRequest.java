/*
 * Adds only addressId to the base fields; cmd is left for the caller to set.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class AddressDelRequest extends BaseRequest {

    private static final long serialVersionUID = -8287849707834535244L;

    @Expose
    public int addressId;
}
