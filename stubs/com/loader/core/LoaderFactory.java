// Stand-in for the app's renamed loader library (not served anywhere): builds a Loader on a Volley queue.
package com.loader.core;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public class LoaderFactory {
    public static Loader create(Context context) {
        return new Loader(Volley.newRequestQueue(context));
    }
}
