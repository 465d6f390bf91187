/*
 * Sends all JSON conversion through one shared Gson instance, so every caller gets the same
 * field-exclusion rule. The TypeToken overloads keep generic element types that a plain Class
 * cannot carry.
 */
package com.ObdeRex.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON over Gson, reading and writing only the fields marked with @Expose.
 */
public class JsonUtil {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    /**
     * Only narrows the return type. The token decides which element type Gson builds.
     */
    public static <T> List<T> parseList(String json, TypeToken<List<T>> typeToken) {
        return fromJson(json, typeToken);
    }
}
