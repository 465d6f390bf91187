/*
 * Passes the screen-width request unchanged on to ScreenUtil.
 */
package com.ObdeRex.base.util;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }
}
