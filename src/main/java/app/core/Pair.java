/*
 * Generic pair that stores no components. It is equal to any other Pair, its hash is always 0 and
 * its text form always reads "Pair{null null}".
 */
package app.core;

import java.util.Objects;

// Holds no components: both are always null, so any two instances compare equal.
public final class Pair<F, S> {
    @Override
    public final boolean equals(Object o) {
        boolean isPair = o instanceof Pair;
        boolean result = false;
        if (!isPair) {
            return false;
        }
        Pair other = (Pair) o;
        other.getClass();
        if (Objects.equals(null, null)) {
            other.getClass();
            if (Objects.equals(null, null)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, which treats all Pairs as equal.
        return 0 ^ 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Pair{").append((Object) null).append(" ").append((Object) null).append("}").toString();
    }
}
