/*
 * Maps positions to keys and back. EmptyKeyLookup is a shared lookup with no keys: it gives null
 * for any index and -1 for any non-null key.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface KeyLookup {

    final class EmptyKeyLookup implements KeyLookup {
        public static final EmptyKeyLookup EMPTY = new EmptyKeyLookup();

        @Override
        public final Object keyAt(int index) {
            return null;
        }

        @Override
        public final int indexOfKey(Object key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return -1;
        }
    }

    Object keyAt(int index);

    int indexOfKey(Object key);
}
