/*
 * A value type with no fields: equals holds for any two instances, and toString always returns the
 * same fixed text, with image 0 and the other properties null.
 */
package app.core;

public final class PaymentMethodAppearance {

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PaymentMethodAppearance)) return false;
        ((PaymentMethodAppearance) object).getClass();
        // Each comparison is between two nulls, so this is always true.
        return (kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null))
                && (kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null))
                && (kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null));
    }

    @Override
    public final int hashCode() {
        Integer.hashCode(0);
        throw null;
    }

    @Override
    public final String toString() {
        return "PaymentMethodAppearance(image=0, headline=null, subtitle=null, preferenceLabels=null)";
    }
}
