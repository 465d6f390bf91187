/*
 * Holds only the shared base fields under whatever cmd the caller names.
 */
package com.galberio.app.http.request;

public class SimpleRequest extends BaseRequest {

    private static final long serialVersionUID = -6764798955397132080L;

    public SimpleRequest(String cmd) {
        this.cmd = cmd;
    }

}
