// Stand-in for the Baidu Map SDK (vendor jar, not served): nothing to load or check here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
