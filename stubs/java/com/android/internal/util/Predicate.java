// Stand-in for a hidden Android framework interface (com.android.internal.util.Predicate) that is
// gone from the host's android-all; Fresco 1.5.0 links against it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
