// Stand-in for the hidden framework interface com.android.internal.util.Predicate, gone from the SDK 35 host
// (android-all 15) but still referenced by Fresco 0.10.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
