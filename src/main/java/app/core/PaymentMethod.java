package app.core;

public final class PaymentMethod {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethod)) {
            return false;
        }
        if (!vi4.a(null, null)) {
            return false;
        }
        if (!vi4.a(null, null)) {
            return false;
        }
        return vi4.a(null, null);
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // The output is the same for every instance and reads no fields.
        return "PaymentMethod(paymentMethodId=null, preferredForServices=null, details=null)";
    }
}
