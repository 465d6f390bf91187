// Stand-in for VolleyPlus (com.android.volley), which Maven Central does not serve: a raw HTTP reply.
package com.android.volley;

import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    /** Reply headers; names are matched ignoring case. */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
