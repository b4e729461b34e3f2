/*
 * Value object describing a payment method by type, optional card type, optional identifier and a
 * summary text, compared and hashed over all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod2 {
    public final String type;
    public final String creditCardType;
    public final String identifier;
    public final Spannable2 summary;

    /**
     * Only type is null-checked; creditCardType, identifier and summary are accepted as null.
     */
    public PaymentMethod2(String type, String creditCardType, String identifier, Spannable2 summary) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.creditCardType = creditCardType;
        this.identifier = identifier;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethod2)) {
            return false;
        }
        PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
        return Intrinsics.areEqual(this.type, paymentMethod2.type) && Intrinsics.areEqual(this.creditCardType, paymentMethod2.creditCardType) && Intrinsics.areEqual(this.identifier, paymentMethod2.identifier) && Intrinsics.areEqual(this.summary, paymentMethod2.summary);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over type, creditCardType and identifier, with a null
        // counting as 0, then adds the summary hash without a further multiply.
        int result = this.type.hashCode() * 31;
        result = (result + (this.creditCardType == null ? 0 : this.creditCardType.hashCode())) * 31;
        result = (result + (this.identifier == null ? 0 : this.identifier.hashCode())) * 31;
        return this.summary.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PaymentMethod(type=" + this.type + ", creditCardType=" + this.creditCardType + ", identifier=" + this.identifier + ", summary=" + ((Object) this.summary) + ")";
    }
}
