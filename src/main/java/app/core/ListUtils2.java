/*
 * Static helpers that turn a null list into an immutable empty list and test collections for
 * emptiness; isNullOrEmpty delegates to isEmpty, so the two always agree.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Null-safe list helpers: a null list counts as empty.
 */
public final class ListUtils2 {

    private ListUtils2() {
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }
}
