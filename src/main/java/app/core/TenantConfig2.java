/*
 * Holds immutable tenant feature flags and settings, compared, hashed and printed field by field.
 * Values come only through the masked constructor, where each set bit in mask replaces one
 * argument with its default before the non-null checks run. The no-arg constructor passes 32767,
 * which sets every bit from 1 through 16384, so it gets the default for every masked argument.
 * hasVehicleLeftSetting, journeyOptionsChangeableWhileCheckedIn and delegationMode are false in
 * every instance.
 */
package app.core;

import java.time.Duration;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A set of features that a tenant supports.
 */
public final class TenantConfig2 {

    /** The minimum length of new passwords. */
    public final int minimumPasswordLength;
    public final boolean hasTravelClass;
    public final boolean hasInspectionFeature;
    public final boolean hasReceiptRequest;
    public final boolean hasVehicleLeftSetting;
    /** Whether or not the Payment Methods feature should be available */
    public final boolean hasPaymentMethods;
    public final boolean hasBeacons;
    /** If true, change password functionality should be available in the app */
    public final boolean hasChangePassword;
    /** If true, change email functionality should be available in the app */
    public final boolean hasChangeEmail;
    /** List of frequently-used countries. Empty if not present */
    public final List<String> frequentlyUsedCountries;
    /** Whether or not the Trip Detail Feature should be available */
    public final boolean showTripDetails;
    /** The hold-off duration for tickets; one minute by default. */
    public final Duration ticketHoldOffDuration;
    /** Whether or not journey options may be changed while the ticket is checked-in. */
    public final boolean journeyOptionsChangeableWhileCheckedIn;
    /** If true, the visibility of the barcode is limited in time. */
    public final boolean isBarcodeVisibilityTimed;
    /** Whether or not a new user should be shown an onboarding screen. */
    public final boolean shouldShowOnboarding;
    /** Whether journeys are priced for delegation, shown like best-price journeys. */
    public final boolean delegationMode;

    /**
     * Passes null for the list and the duration, which works only because bits 512 and 2048 of
     * 32767 are set and replace them before the null checks. Result: password length 12, change
     * password and change email true, an empty country list, a one-minute hold-off, and every
     * other flag false.
     */
    public TenantConfig2() {
        this(0, false, false, false, false, false,
                null, false, null, false, false, 32767);
    }

    /**
     * A set bit in {@code mask} makes the matching argument take its default; hasChangePassword (bit 128) and
     * hasChangeEmail (bit 256) are taken from the mask bits themselves.
     */
    public TenantConfig2(int minimumPasswordLength, boolean hasTravelClass, boolean hasInspectionFeature,
            boolean hasReceiptRequest, boolean hasPaymentMethods, boolean hasBeacons, List frequentlyUsedCountries,
            boolean showTripDetails, Duration ticketHoldOffDuration, boolean isBarcodeVisibilityTimed,
            boolean shouldShowOnboarding, int mask) {
        // Starts true and is cleared when bit 256 is clear, so the stored value equals whether bit
        // 256 is set: mask 256 gives true, mask 0 gives false.
        boolean hasChangeEmail = true;
        if ((mask & 256) == 0) {
            hasChangeEmail = false;
        }
        // Bit 512 swaps in the empty list. When the bit is clear, the caller's list is kept as
        // given and must not be null.
        List countries = (mask & 512) != 0 ? EmptyList.INSTANCE : frequentlyUsedCountries;
        Duration holdOffDuration;
        // Bit 2048 replaces the argument with a one-minute Duration.
        if ((mask & 2048) != 0) {
            holdOffDuration = Duration.ofMinutes(1L);
            Intrinsics.checkNotNullExpressionValue(holdOffDuration, "ofMinutes(...)");
        } else {
            holdOffDuration = ticketHoldOffDuration;
        }
        // The checks run after the defaults are chosen. A null list or duration therefore passes
        // only when its mask bit is set; otherwise it throws here.
        Intrinsics.checkNotNullParameter(countries, "frequentlyUsedCountries");
        Intrinsics.checkNotNullParameter(holdOffDuration, "ticketHoldOffDuration");
        // Each flag bit (2, 4, 8, 32, 64, 1024, 8192, 16384) forces its boolean to the default
        // false and ignores the argument. For example, mask 2 with hasTravelClass true still
        // stores false.
        hasTravelClass = (mask & 2) != 0 ? false : hasTravelClass;
        hasInspectionFeature = (mask & 4) != 0 ? false : hasInspectionFeature;
        hasReceiptRequest = (mask & 8) != 0 ? false : hasReceiptRequest;
        hasPaymentMethods = (mask & 32) != 0 ? false : hasPaymentMethods;
        hasBeacons = (mask & 64) != 0 ? false : hasBeacons;
        // This flag has no argument: bit 128 set stores true, and bit 128 clear stores false.
        boolean hasChangePassword = (mask & 128) != 0;
        showTripDetails = (mask & 1024) != 0 ? false : showTripDetails;
        isBarcodeVisibilityTimed = (mask & 8192) != 0 ? false : isBarcodeVisibilityTimed;
        shouldShowOnboarding = (mask & 16384) != 0 ? false : shouldShowOnboarding;
        // Bit 1 gives the default length 12. Otherwise the argument is stored as given, including
        // 0 or negative values.
        this.minimumPasswordLength = (mask & 1) != 0 ? 12 : minimumPasswordLength;
        this.hasTravelClass = hasTravelClass;
        this.hasInspectionFeature = hasInspectionFeature;
        this.hasReceiptRequest = hasReceiptRequest;
        this.hasVehicleLeftSetting = false;
        this.hasPaymentMethods = hasPaymentMethods;
        this.hasBeacons = hasBeacons;
        this.hasChangePassword = hasChangePassword;
        this.hasChangeEmail = hasChangeEmail;
        this.frequentlyUsedCountries = countries;
        this.showTripDetails = showTripDetails;
        this.ticketHoldOffDuration = holdOffDuration;
        this.journeyOptionsChangeableWhileCheckedIn = false;
        this.isBarcodeVisibilityTimed = isBarcodeVisibilityTimed;
        this.shouldShowOnboarding = shouldShowOnboarding;
        this.delegationMode = false;
    }

    /**
     * Compares every field except delegationMode, returning false at the first difference.
     * delegationMode is false in every instance, so leaving it out cannot change a result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TenantConfig2)) {
            return false;
        }
        TenantConfig2 tenantConfig2 = (TenantConfig2) obj;
        if (this.minimumPasswordLength != tenantConfig2.minimumPasswordLength) {
            return false;
        }
        if (this.hasTravelClass != tenantConfig2.hasTravelClass) {
            return false;
        }
        if (this.hasInspectionFeature != tenantConfig2.hasInspectionFeature) {
            return false;
        }
        if (this.hasReceiptRequest != tenantConfig2.hasReceiptRequest) {
            return false;
        }
        if (this.hasVehicleLeftSetting != tenantConfig2.hasVehicleLeftSetting) {
            return false;
        }
        if (this.hasPaymentMethods != tenantConfig2.hasPaymentMethods) {
            return false;
        }
        if (this.hasBeacons != tenantConfig2.hasBeacons) {
            return false;
        }
        if (this.hasChangePassword != tenantConfig2.hasChangePassword) {
            return false;
        }
        if (this.hasChangeEmail != tenantConfig2.hasChangeEmail) {
            return false;
        }
        // Compares the list and the duration by value through Intrinsics.areEqual, so configs
        // built with equal but distinct lists are equal.
        if (!Intrinsics.areEqual(this.frequentlyUsedCountries, tenantConfig2.frequentlyUsedCountries)) {
            return false;
        }
        if (this.showTripDetails != tenantConfig2.showTripDetails) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketHoldOffDuration, tenantConfig2.ticketHoldOffDuration)) {
            return false;
        }
        if (this.journeyOptionsChangeableWhileCheckedIn != tenantConfig2.journeyOptionsChangeableWhileCheckedIn) {
            return false;
        }
        if (this.isBarcodeVisibilityTimed != tenantConfig2.isBarcodeVisibilityTimed) {
            return false;
        }
        return this.shouldShowOnboarding == tenantConfig2.shouldShowOnboarding;
    }

    /**
     * Folds the same fields as equals, in the same order, with a multiply-by-31 chain in int
     * arithmetic, where overflow wraps. Example start: length 12 gives 12*31 = 372; hasTravelClass
     * false adds 0, giving 372*31 = 11532; a true boolean adds 1 instead.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.minimumPasswordLength) * 31;
        result = (result + (this.hasTravelClass ? 1 : 0)) * 31;
        result = (result + (this.hasInspectionFeature ? 1 : 0)) * 31;
        result = (result + (this.hasReceiptRequest ? 1 : 0)) * 31;
        result = (result + (this.hasVehicleLeftSetting ? 1 : 0)) * 31;
        result = (result + (this.hasPaymentMethods ? 1 : 0)) * 31;
        result = (result + (this.hasBeacons ? 1 : 0)) * 31;
        result = (result + (this.hasChangePassword ? 1 : 0)) * 31;
        result = (result + (this.hasChangeEmail ? 1 : 0)) * 31;
        // Passes the running result and 31 to ListHashUtils.hashList and stores its return value
        // as the next running result.
        result = ListHashUtils.hashList(this.frequentlyUsedCountries, result, 31);
        result = (result + (this.showTripDetails ? 1 : 0)) * 31;
        result = (this.ticketHoldOffDuration.hashCode() + result) * 31;
        result = (result + (this.journeyOptionsChangeableWhileCheckedIn ? 1 : 0)) * 31;
        result = (result + (this.isBarcodeVisibilityTimed ? 1 : 0)) * 31;
        return result + (this.shouldShowOnboarding ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed label reads TenantConfig( rather than the class name.
        StringBuilder sb = new StringBuilder("TenantConfig(minimumPasswordLength=");
        sb.append(this.minimumPasswordLength);
        sb.append(", hasTravelClass=");
        sb.append(this.hasTravelClass);
        sb.append(", hasInspectionFeature=");
        sb.append(this.hasInspectionFeature);
        sb.append(", hasReceiptRequest=");
        sb.append(this.hasReceiptRequest);
        sb.append(", hasVehicleLeftSetting=");
        sb.append(this.hasVehicleLeftSetting);
        sb.append(", hasPaymentMethods=");
        sb.append(this.hasPaymentMethods);
        sb.append(", hasBeacons=");
        sb.append(this.hasBeacons);
        sb.append(", hasChangePassword=");
        sb.append(this.hasChangePassword);
        sb.append(", hasChangeEmail=");
        sb.append(this.hasChangeEmail);
        sb.append(", frequentlyUsedCountries=");
        sb.append(this.frequentlyUsedCountries);
        sb.append(", showTripDetails=");
        sb.append(this.showTripDetails);
        sb.append(", ticketHoldOffDuration=");
        sb.append(this.ticketHoldOffDuration);
        sb.append(", journeyOptionsChangeableWhileCheckedIn=");
        sb.append(this.journeyOptionsChangeableWhileCheckedIn);
        sb.append(", isBarcodeVisibilityTimed=");
        sb.append(this.isBarcodeVisibilityTimed);
        sb.append(", shouldShowOnboarding=");
        // Hands the builder, the last flag and the closing parenthesis to TextUtils2.appendBoolean
        // and returns its string.
        return TextUtils2.appendBoolean(sb, this.shouldShowOnboarding, ")");
    }
}
