// Stand-in for VolleyPlus (com.android.volley.toolbox), which Maven Central does not serve: queue factory.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    /** A new queue that sends requests right away; the context is not needed by this stand-in. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
