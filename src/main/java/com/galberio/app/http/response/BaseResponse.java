/*
 * Common base that the other response wrappers extend. It holds the status code and description, a
 * service time string and two reward counters, plus a success check and a helper that returns a
 * String for the object.
 */
package com.galberio.app.http.response;

import com.ObdeRex.base.d.g;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 3161750884000979484L;

    @Expose
    public String respCode;
    @Expose
    public String respDesc;
    @Expose
    public String serviceTime;
    /**
     * Defaults to 0 when the key is absent.
     */
    @Expose
    public int respScore = 0;
    @Expose
    public int respCoin = 0;

    /**
     * Passes this object, including any subclass fields, to g.a and returns its String result.
     */
    public String toJson() {
        return g.a(this);
    }

    /**
     * Success means exactly the string "0". null, "00" or " 0" all give false, and putting the
     * literal first avoids a NullPointerException when respCode is null.
     */
    public boolean isOK() {
        return "0".equals(respCode);
    }

}
