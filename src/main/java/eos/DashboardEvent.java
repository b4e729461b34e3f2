/*
 * Defines the dashboard's outcome types as subclasses of one abstract base, so a receiver tells
 * them apart by checking which subclass it has and then reads that subclass's public final fields.
 * Outcomes without data are singletons reached through INSTANCE. Outcomes with data fix every
 * field in the constructor, and text is usually carried as an int Android string resource id
 * rather than as text. Each subclass implements equals, hashCode and toString over exactly its own
 * fields. This makes two events with the same values interchangeable wherever events are compared
 * or kept in hashed collections.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobileapi.exception.RequiredFeatureException;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no members, so it only gives the outcomes a common type; all behaviour lives in the
 * nested subclasses.
 */
public abstract class DashboardEvent {

    public static final class AssistedCheckOut extends DashboardEvent {

        /**
         * The implicit constructor is public, so more instances can be created, but equals treats
         * every AssistedCheckOut as equal, so code comparing with INSTANCE behaves the same as an
         * identity check.
         */
        public static final AssistedCheckOut INSTANCE = new AssistedCheckOut();

        @Override
        public final boolean equals(Object obj) {
            // The reference check is only a shortcut; with no fields, any other instance of the
            // same class is equal.
            if (this == obj) return true;
            if (!(obj instanceof AssistedCheckOut)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, since all equal instances
            // must hash alike.
            return 294859519;
        }

        @Override
        public final String toString() {
            // Prints the bare class name with no brackets because there are no fields to show.
            return "AssistedCheckOut";
        }
    }

    public static final class CheckAppUpdate extends DashboardEvent {

        /**
         * Same stateless-singleton pattern as AssistedCheckOut: one shared instance, type-only
         * equality and a constant hash.
         */
        public static final CheckAppUpdate INSTANCE = new CheckAppUpdate();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CheckAppUpdate)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 42555219;
        }

        @Override
        public final String toString() {
            return "CheckAppUpdate";
        }
    }

    public static final class CheckOutError extends DashboardEvent {

        /**
         * Stateless singleton: any two CheckOutError objects are equal and hash to the same
         * constant.
         */
        public static final CheckOutError INSTANCE = new CheckOutError();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CheckOutError)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -849626831;
        }

        @Override
        public final String toString() {
            return "CheckOutError";
        }
    }

    public static final class CreditCardExpiry extends DashboardEvent {

        /**
         * Stateless singleton; equality depends only on the runtime class.
         */
        public static final CreditCardExpiry INSTANCE = new CreditCardExpiry();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CreditCardExpiry)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 100295981;
        }

        @Override
        public final String toString() {
            return "CreditCardExpiry";
        }
    }

    public static final class Custom extends DashboardEvent {
        /**
         * Never chosen by the caller: the constructor always sets the generic error resource, so
         * two Custom events can differ only in message.
         */
        public final int title;
        public final CharSequence message;

        public Custom(CharSequence message) {
            // Rejects a null message by throwing before any field is set, so hashCode can call
            // message.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(message, "message");
            this.title = R.string.eos_cibo__generic_error;
            this.message = message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Custom)) return false;

            Custom custom = (Custom) obj;

            if (this.title != custom.title) return false;
            // areEqual tolerates null and otherwise calls message.equals, so equality depends on
            // the concrete CharSequence class; a String "ab" and a StringBuilder holding "ab" are
            // not equal.
            if (!Intrinsics.areEqual(this.message, custom.message)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines fields as 31 * title + message hash; a message "ab" hashes to 3105, giving
            // 3105 + 31 * title, with int overflow wrapping silently.
            return this.message.hashCode() + ((Integer.hashCode(this.title)) * 31);
        }

        @Override
        public final String toString() {
            return "Custom(title=" + this.title + ", message=" + ((Object) this.message) + ")";
        }
    }

    public static final class CustomRes extends DashboardEvent {
        /**
         * Both fields are resource ids supplied by the caller and are not validated here.
         */
        public final int title;
        public final int message;

        public CustomRes(int title, int message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CustomRes)) return false;

            CustomRes customRes = (CustomRes) obj;

            if (this.title != customRes.title) return false;
            if (this.message != customRes.message) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns its argument, so the hash is 31 * title + message; for
            // title 2 and message 5 that is 67.
            return Integer.hashCode(this.message) + ((Integer.hashCode(this.title)) * 31);
        }

        @Override
        public final String toString() {
            return "CustomRes(title=" + this.title + ", message=" + this.message + ")";
        }
    }

    public static final class CustomResArgument extends DashboardEvent {
        public final int title;
        public final int message;
        public final int messageArgument;

        /**
         * Takes only two ids; the third, messageArgument, is always the branding resource, so
         * every instance with the same title and message is equal.
         */
        public CustomResArgument(int title, int message) {
            this.title = title;
            this.message = message;
            this.messageArgument = R.string.eos_cibo__branding_bestprice;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CustomResArgument)) return false;

            CustomResArgument customResArgument = (CustomResArgument) obj;

            if (this.title != customResArgument.title) return false;
            if (this.message != customResArgument.message) return false;
            // All three ids must match, although messageArgument is the same for every instance
            // built by this constructor.
            if (this.messageArgument != customResArgument.messageArgument) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Nests the 31-multiplier per field: for ids 1, 2, 3 it is (1 * 31 + 2) * 31 + 3 =
            // 1026; real resource ids are large, so the product usually overflows and wraps, which
            // is harmless for hashing.
            return Integer.hashCode(this.messageArgument) + ((Integer.hashCode(this.message) + ((Integer.hashCode(this.title)) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "CustomResArgument(title=" + this.title + ", message=" + this.message + ", messageArgument=" + this.messageArgument + ")";
        }
    }

    public static final class DeclineCheckIn extends DashboardEvent {
        public final int title;
        public final int message;

        /**
         * Both ids are fixed, so every DeclineCheckIn is equal to every other, even though equals
         * still compares the fields.
         */
        public DeclineCheckIn() {
            this.title = R.string.eos_cibo__checkin_blocked_no_station_title;
            this.message = R.string.eos_cibo__checkin_blocked_no_station_message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DeclineCheckIn)) return false;

            DeclineCheckIn declineCheckIn = (DeclineCheckIn) obj;

            if (this.title != declineCheckIn.title) return false;
            if (this.message != declineCheckIn.message) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.message) + ((Integer.hashCode(this.title)) * 31);
        }

        @Override
        public final String toString() {
            return "DeclineCheckIn(title=" + this.title + ", message=" + this.message + ")";
        }
    }

    public static final class DeviceStatus extends DashboardEvent {
        public final int title;
        public final CharSequence message;

        /**
         * Accepts only a String but stores it as CharSequence, so messages built here are always
         * Strings and compare by text.
         */
        public DeviceStatus(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            // Title is always the generic error resource, as in Custom; only the message varies.
            this.title = R.string.eos_cibo__generic_error;
            this.message = message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DeviceStatus)) return false;

            DeviceStatus deviceStatus = (DeviceStatus) obj;

            if (this.title != deviceStatus.title) return false;
            if (!Intrinsics.areEqual(this.message, deviceStatus.message)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Same layout as Custom: 31 * title plus the message's hash.
            return this.message.hashCode() + ((Integer.hashCode(this.title)) * 31);
        }

        @Override
        public final String toString() {
            return "DeviceStatus(title=" + this.title + ", message=" + ((Object) this.message) + ")";
        }
    }

    public static final class DeviceStatusRes extends DashboardEvent {
        public final int title;
        public final int message;

        /**
         * Takes no arguments and fixes both ids, so all instances compare equal and share one
         * hash.
         */
        public DeviceStatusRes() {
            this.title = R.string.eos_cibo__generic_error;
            this.message = R.string.eos_cibo__error_message_device_status;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DeviceStatusRes)) return false;

            DeviceStatusRes deviceStatusRes = (DeviceStatusRes) obj;

            if (this.title != deviceStatusRes.title) return false;
            if (this.message != deviceStatusRes.message) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.message) + ((Integer.hashCode(this.title)) * 31);
        }

        @Override
        public final String toString() {
            return "DeviceStatusRes(title=" + this.title + ", message=" + this.message + ")";
        }
    }

    public static final class FeatureRequest extends DashboardEvent {
        /**
         * Holds the caller's list reference as passed; the constructor makes no copy.
         */
        public final List<RequiredFeatureException.Feature> features;

        public FeatureRequest(List<? extends RequiredFeatureException.Feature> features) {
            // The cast only widens the static element type; because of erasure nothing is checked
            // at run time.
            this.features = (List<RequiredFeatureException.Feature>) features;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof FeatureRequest)) return false;

            FeatureRequest featureRequest = (FeatureRequest) obj;

            // Delegates to List.equals, which compares elements in order, so the same features in
            // a different order make the events unequal.
            if (!Intrinsics.areEqual(this.features, featureRequest.features)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the list's own hash, which is order-sensitive in the same way as its equals.
            return this.features.hashCode();
        }

        @Override
        public final String toString() {
            return "FeatureRequest(features=" + this.features + ")";
        }
    }

    public static final class GenericError extends DashboardEvent {
        /**
         * Required non-null by the constructor; the wrapped error is kept as given.
         */
        public final Throwable throwable;

        public GenericError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof GenericError)) return false;

            GenericError genericError = (GenericError) obj;

            // Throwable does not override equals, so unless the wrapped class does, two
            // GenericErrors are equal only when they hold the very same throwable object.
            if (!Intrinsics.areEqual(this.throwable, genericError.throwable)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public final String toString() {
            // Relies on the throwable's toString, which normally shows its class name and message.
            return "GenericError(throwable=" + this.throwable + ")";
        }
    }

    public static final class GoogleReviewPrompt extends DashboardEvent {

        /**
         * Stateless singleton; type-only equality with a constant hash.
         */
        public static final GoogleReviewPrompt INSTANCE = new GoogleReviewPrompt();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof GoogleReviewPrompt)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 688500838;
        }

        @Override
        public final String toString() {
            return "GoogleReviewPrompt";
        }
    }

    public static final class InvalidJourneyOptions extends DashboardEvent {

        /**
         * Stateless singleton; any instance equals any other.
         */
        public static final InvalidJourneyOptions INSTANCE = new InvalidJourneyOptions();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof InvalidJourneyOptions)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 314375748;
        }

        @Override
        public final String toString() {
            return "InvalidJourneyOptions";
        }
    }

    public static final class InvalidToken extends DashboardEvent {

        /**
         * Stateless singleton; carries no token data, only the fact of the outcome.
         */
        public static final InvalidToken INSTANCE = new InvalidToken();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof InvalidToken)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -697744461;
        }

        @Override
        public final String toString() {
            return "InvalidToken";
        }
    }

    public static final class MissingData extends DashboardEvent {

        /**
         * Stateless singleton; unlike MissingDataRes it carries no message or button text.
         */
        public static final MissingData INSTANCE = new MissingData();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof MissingData)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1601010017;
        }

        @Override
        public final String toString() {
            return "MissingData";
        }
    }

    public static final class MissingDataRes extends DashboardEvent {
        /**
         * Message resource id; this type has no title field, unlike most data-carrying events
         * here.
         */
        public final int message;
        /**
         * Resource id for the positive button's label, supplied by the caller.
         */
        public final int buttonPositiveText;

        public MissingDataRes(int message, int buttonPositiveText) {
            this.message = message;
            this.buttonPositiveText = buttonPositiveText;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof MissingDataRes)) return false;

            MissingDataRes missingDataRes = (MissingDataRes) obj;

            if (this.message != missingDataRes.message) return false;
            if (this.buttonPositiveText != missingDataRes.buttonPositiveText) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is 31 * message + buttonPositiveText; message 3 with button 4 gives 97.
            return Integer.hashCode(this.buttonPositiveText) + ((Integer.hashCode(this.message)) * 31);
        }

        @Override
        public final String toString() {
            // Lists both ids as plain integers; it does not resolve them to text.
            return "MissingDataRes(message=" + this.message + ", buttonPositiveText=" + this.buttonPositiveText + ")";
        }
    }

    public static final class ParallelDevice extends DashboardEvent {

        /**
         * Stateless singleton; equality depends only on the class.
         */
        public static final ParallelDevice INSTANCE = new ParallelDevice();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ParallelDevice)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1553954706;
        }

        @Override
        public final String toString() {
            return "ParallelDevice";
        }
    }

    public static final class TimeOut extends DashboardEvent {

        /**
         * Stateless singleton; like the others, extra instances still compare equal to INSTANCE.
         */
        public static final TimeOut INSTANCE = new TimeOut();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TimeOut)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -551081680;
        }

        @Override
        public final String toString() {
            return "TimeOut";
        }
    }

    public static final class UserBlocked extends DashboardEvent {

        /**
         * Stateless singleton; its constant hash and bare-name toString follow the same pattern as
         * the other singletons.
         */
        public static final UserBlocked INSTANCE = new UserBlocked();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof UserBlocked)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1022986256;
        }

        @Override
        public final String toString() {
            return "UserBlocked";
        }
    }

}
