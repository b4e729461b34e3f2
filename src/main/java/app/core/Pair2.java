/*
 * Immutable pair of two nullable values with value-based equals and hashCode and a "(first,
 * second)" string form. Null is treated as an ordinary value in both comparison and hashing.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) other;
        // Equal only when both components are equal, where a null matches only a null.
        return Intrinsics.areEqual(this.first, pair2.first) && Intrinsics.areEqual(this.second, pair2.second);
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // Example: a null first and a second with hash 5 give 0 * 31 + 5 = 5.
        int firstHash = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return firstHash + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints (1, x) for first 1 and second x, and prints null for absent values.
        return "(" + this.first + ", " + this.second + ")";
    }
}
