// Stand-in for the app's renamed loader library (not served anywhere): a Volley-style request queue.
package com.loader.core;

import com.android.volley.RequestQueue;

/** Wraps a Volley RequestQueue. */
public class Loader {
    private final RequestQueue mQueue;

    Loader(RequestQueue queue) {
        mQueue = queue;
    }

    /** Cancels the pending requests tagged with the given object. */
    public void cancelAll(Object tag) {
        mQueue.cancelAll(tag);
    }
}
