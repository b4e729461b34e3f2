/*
 * Holds no fields: equals returns true for any other PaymentType, and toString always reports id,
 * description, category and provider as null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentType {
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof PaymentType && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "PaymentType(paymentTypeId=null, description=null, paymentTypeCategory=null, provider=null)";
    }
}
