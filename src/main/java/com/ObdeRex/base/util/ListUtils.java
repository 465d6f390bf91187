/*
 * Same check as ListUtil.isEmpty: null, or a list with no elements.
 */
package com.ObdeRex.base.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return CollectionUtil.isEmpty(list);
    }
}
