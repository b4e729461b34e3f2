/*
 * Options value with no key. Because key is always null, every EmptyKey equals every other and all
 * share one hash.
 */
package app.core;

import java.util.Arrays;

public final class EmptyKey implements ValueType.Options {
    public final String key = null;
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmptyKey)) {
            return false;
        } else {
            EmptyKey that = (EmptyKey)other;
            return EqualityHelper.equal(this.key, that.key);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a single null gives 31 * 1 + 0, so hashCode is always 31.
        Object[] values = new Object[]{this.key};
        return Arrays.hashCode(values);
    }
}
