/*
 * Holds four contact and address strings on top of the base fields; none is checked here, and cmd
 * is left to the caller.
 */
package com.galberio.app.http.request;

import com.google.gson.annotations.Expose;

public class AddressSubmitRequest extends BaseRequest {

    private static final long serialVersionUID = -2139192927541099726L;

    @Expose
    public String contactName;
    @Expose
    public String contactNumber;
    @Expose
    public String address;
    @Expose
    public String zipCode;
}
