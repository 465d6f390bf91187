package com.ObdeRex.base.d;

import com.ObdeRex.base.util.JsonUtil;

/**
 * JSON writer for response objects (the same Expose-only serializer as JsonUtil).
 */
public final class g {
    private g() {
    }

    /**
     * A null obj is written as the text null, as Gson does.
     */
    public static String a(Object obj) {
        return JsonUtil.toJson(obj);
    }
}
