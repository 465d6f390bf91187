// Stand-in for VolleyPlus (com.android.volley.error), which Maven Central does not serve: the reply could not be parsed.
package com.android.volley.error;

public class ParseError extends VolleyError {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
