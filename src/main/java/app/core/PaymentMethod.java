/*
 * A value class with no fields of its own. Its equals compares null with null three times, so any
 * two PaymentMethod instances are equal, and toString returns one fixed text.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        // throw null raises NullPointerException, so hashing an instance always fails.
        throw null;
    }

    @Override
    public final String toString() {
        return "PaymentMethod(paymentMethodId=null, preferredForServices=null, details=null)";
    }
}
