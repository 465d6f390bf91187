package com.ObdeRex.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. Values are read and written by the type of the value given:
 * String, Integer, Boolean, Long or Float; other values are stored as their string.
 */
public class SPUtil {

    private final SharedPreferences sp;

    public SPUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Such values can only be read back as strings, with get and a string default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk later.
        editor.apply();
    }

    /**
     * The stored value of the default's type, or defaultValue when the key is absent. A null
     * default reads a string.
     */
    public Object get(String key, Object defaultValue) {
        // The default's type picks the getter; a value stored under another type makes the
        // SharedPreferences getter throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue == null || defaultValue instanceof String) {
            // With a null default, an absent key gives null.
            return sp.getString(key, (String) defaultValue);
        }
        // Other defaults are read as strings, with their toString as the fallback, the same way
        // put stores such values.
        return sp.getString(key, defaultValue.toString());
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
