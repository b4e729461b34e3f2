package app.core;

public final class PaymentType {
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof PaymentType && vi4.a(null, null) && vi4.a(null, null) && vi4.a(null, null);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "PaymentType(paymentTypeId=null, description=null, paymentTypeCategory=null, provider=null)";
    }
}
