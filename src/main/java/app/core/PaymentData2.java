/*
 * Base type for payment data with one subtype, PayPalData, whose equality and text carry no field
 * values.
 */
package app.core;

import java.util.Objects;

public abstract class PaymentData2 {

    public static final class PayPalData extends PaymentData2 {

        @Override
        public final boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof PayPalData)) return false;
            ((PayPalData) object).getClass();
            // Both comparisons are between two nulls, so every PayPalData equals every other
            // PayPalData.
            return (Objects.equals(null, null))
                    && (Objects.equals(null, null));
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            // Nonce and device data are always printed as null.
            return "PayPalData(nonce=" + null + ", deviceData=" + null + ")";
        }
    }
}
