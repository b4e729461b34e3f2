/*
 * Defines four payment variants (credit card, PayPal, SEPA direct debit and unknown) as nested
 * final subclasses of an abstract base. None of the variants declares fields. Each toString prints
 * its labelled properties as null, and equals treats any two instances of the same variant as
 * equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentMethod3 {

    public static final class CreditCard extends PaymentMethod3 {

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CreditCard)) {
                return false;
            }
            CreditCard creditCard = (CreditCard) o;
            creditCard.getClass();
            // Comparing null with null always succeeds, so the result rests on the instanceof
            // check alone.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            // Every instance prints "CreditCard(maskedId=null, network=null)".
            return "CreditCard(maskedId=" + null + ", network=" + null + ")";
        }
    }

    public static final class PayPal extends PaymentMethod3 {

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PayPal)) {
                return false;
            }
            PayPal payPal = (PayPal) o;
            payPal.getClass();
            // As in CreditCard, only the type check decides equality.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            // Every instance prints "PayPal(agreementDescription=null)".
            return "PayPal(agreementDescription=" + null + ")";
        }
    }

    public static final class SepaDirectDebit extends PaymentMethod3 {

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SepaDirectDebit)) {
                return false;
            }
            SepaDirectDebit sepaDirectDebit = (SepaDirectDebit) o;
            sepaDirectDebit.getClass();
            // As in CreditCard, only the type check decides equality.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            return "SepaDirectDebit(maskedIban=" + null + ")";
        }
    }

    public static final class Unknown extends PaymentMethod3 {

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Unknown)) {
                return false;
            }
            Unknown unknown = (Unknown) o;
            unknown.getClass();
            // As in CreditCard, only the type check decides equality.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            return "Unknown(extraInfo=" + null + ")";
        }
    }
}
