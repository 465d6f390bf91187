/*
 * A List-only wrapper over CollectionUtil.isEmpty: a null list or one with no elements counts as
 * empty.
 */
package com.ObdeRex.base.util;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return CollectionUtil.isEmpty(list);
    }
}
