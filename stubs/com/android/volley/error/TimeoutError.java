// Stand-in for VolleyPlus (com.android.volley.error), which Maven Central does not serve: the request timed out.
package com.android.volley.error;

public class TimeoutError extends VolleyError {
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
