/*
 * Outcomes of a payment redirect, modelled as final nested subclasses of an abstract base.
 * UseNativeSepaScreen carries no data, so every instance is equal to every other and shares one
 * constant hash code. BrowserRedirect, PayPalVaultRequest and SendConfirmation declare no fields
 * here; their toString output prints each named field as null, and their equals compares null
 * slots.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentRedirectState {

    public static final class UseNativeSepaScreen extends PaymentRedirectState {
        static {
            new UseNativeSepaScreen();
        }

        @Override
        public boolean equals(Object obj) {
            // With no state to compare, any two instances of this class are equal, which agrees
            // with the fixed hashCode below.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UseNativeSepaScreen)) {
                return false;
            }
            UseNativeSepaScreen useNativeSepaScreen = (UseNativeSepaScreen) obj;
            return true;
        }

        @Override
        public int hashCode() {
            // A constant value keeps hashing consistent with equals, which treats all instances
            // alike.
            return -1582458505;
        }

        @Override
        public String toString() {
            return "UseNativeSepaScreen";
        }
    }

    public static final class BrowserRedirect extends PaymentRedirectState {

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BrowserRedirect)) {
                return false;
            }
            BrowserRedirect browserRedirect = (BrowserRedirect) obj;

            browserRedirect.getClass();
            // Each check compares null with null, so once the class matches, equals returns true.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        public String toString() {
            // Fixed text naming paymentMethodId, browserUrl and pspData, each printed as null.
            return "BrowserRedirect(paymentMethodId=null, browserUrl=null, pspData=null)";
        }
    }

    public static final class PayPalVaultRequest extends PaymentRedirectState {

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayPalVaultRequest)) {
                return false;
            }
            PayPalVaultRequest paypalVaultRequest = (PayPalVaultRequest) obj;

            paypalVaultRequest.getClass();
            // Both comparisons are between nulls, so any PayPalVaultRequest equals any other.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        public String toString() {
            return "PayPalVaultRequest(paymentMethodId=null, clientToken=null)";
        }
    }

    public static final class SendConfirmation extends PaymentRedirectState {

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendConfirmation)) {
                return false;
            }
            SendConfirmation sendConfirmation = (SendConfirmation) obj;

            sendConfirmation.getClass();
            // Compares null with null, so any two SendConfirmation instances are equal.
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        public String toString() {
            return "SendConfirmation(paymentMethodId=null)";
        }
    }
}
