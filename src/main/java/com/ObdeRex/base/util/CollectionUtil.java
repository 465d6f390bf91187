package com.ObdeRex.base.util;

import java.util.Collection;

public class CollectionUtil {

    /**
     * True for null or for a collection with no elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        // The null check comes first, so isEmpty is never called on null.
        return collection == null || collection.isEmpty();
    }
}
