// Stand-in for VolleyPlus (com.android.volley.error), which Maven Central does not serve: a network failure.
package com.android.volley.error;

public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
