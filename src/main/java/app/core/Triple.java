/*
 * Immutable three-value tuple with component-wise equality, hashing and a parenthesized text form.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // Intrinsics.areEqual treats two nulls as equal and compares other values with equals.
        if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, triple.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        A a2 = this.first;
        int i = 0;
        // Null components hash to 0 in a 31-multiplier fold, so Triple(1, 2, 3) gives
        // (1*31+2)*31+3 = 1026.
        int hashCode = (a2 == null ? 0 : a2.hashCode()) * 31;
        B b2 = this.second;
        int hashCode2 = (hashCode + (b2 == null ? 0 : b2.hashCode())) * 31;
        C c2 = this.third;
        if (c2 != null) {
            i = c2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Triple("a", null, 3) prints as (a, null, 3).
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
