/*
 * Singleton that stores one plate-list string under a fixed key in its own preference file and
 * reads it back.
 */
package com.galberio.app.common.cache;

import android.content.Context;

import com.ObdeRex.base.util.StringUtil;

public class DataCache extends BaseCache {

    private static DataCache cache;

    private DataCache(Context ctx) {
        super(ctx, SP_FILE_NAME);
    }

    public static DataCache init(Context context) {
        if (cache == null) {
            cache = new DataCache(context.getApplicationContext());
        }
        return cache;
    }

    public static final String PLATE_LIST_KEY = "plate_list_key";

    private static final String SP_FILE_NAME = "data_cache";

    public String getPlateList() {
        // Returns an empty string when nothing has been stored.
        return (String) sp.get(PLATE_LIST_KEY, "");
    }

    public void setPlateList(String plateList){
        // Empty input is ignored, so an existing list cannot be cleared through this setter.
        if (!StringUtil.isEmpty(plateList)) {
            sp.put(PLATE_LIST_KEY, plateList);
        }
    }

    @Override
    public void destroy() {
        cache = null;
    }
}
