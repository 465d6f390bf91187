package com.ObdeRex.base.cache;

import android.util.SparseArray;

/**
 * Views kept by position; cleared whenever the adapter's data changes.
 */
public class ViewCache<T> extends SparseArray<T> {
}
