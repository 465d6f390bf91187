/*
 * Treats a null array the same as a zero-length one.
 */
package com.ObdeRex.base.util;

public class ArrayUtil {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
