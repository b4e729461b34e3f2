/*
 * Ticket record whose public final fields are set once by the constructor and then only read. The
 * constructor rejects nulls in seven required parameters. Through a trailing bitmask it can also
 * reset any of the last six optional ones to null or false. equals compares all 23 fields with
 * null-aware equality, hashCode folds them in the same order with multiplier 31, and toString
 * prints them as name=value pairs in that order too.
 */
package app.core;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one ticket. equals, hashCode and toString each cover every field, including
 * isBarcodeVisibilityTimed.
 */
public final class NativeTicket {
    public final Integer animatedLogo;
    public final AztecCode aztecCode;
    /**
     * Like details and priceText, this is declared CharSequence while the constructor accepts only
     * a String, so every instance holds a String or null here.
     */
    public final CharSequence bandedRowText;
    public final String conditionInfo;
    public final CharSequence details;
    public final Duration holdOffDuration;
    public final InspectionData inspection;
    /**
     * This is false whenever mask bit 0x400000 is set, whatever was passed.
     */
    public final boolean isBarcodeVisibilityTimed;
    public final Integer logoLeft;
    public final Integer logoRight;
    public final String orderId;
    public final CharSequence priceText;
    /**
     * Required, like aztecCode; a null here makes construction throw.
     */
    public final TicketKey securityProviderKey;
    public final ImageData securityImage;
    public final Instant timeOfPurchase;
    public final String ticketHolder;
    /**
     * Filled from the topBarConfig parameter; it is null when mask bit 0x200000 is set.
     */
    public final TopBarConfig topBar;
    public final Instant validityEnd;
    public final String validityShortInfo;
    public final Instant validityStart;
    public final String title;
    public final String ticketId;
    public final String providerName;

    /**
     * The trailing int is a defaults bitmask. Bit n matches parameter n counting from 0, so
     * 0x20000 = 1 << 17 is bandedRowText.
     */
    public NativeTicket(String ticketId, String orderId, Integer logoLeft, Integer logoRight, String title, String providerName, String details, String ticketHolder, String conditionInfo, Instant validityStart, Instant validityEnd, String validityShortInfo, Instant timeOfPurchase, Duration holdOffDuration, String price, TicketKey securityProviderKey, AztecCode aztecCode, String bandedRowText, InspectionData inspection, ImageData securityImage, Integer animatedLogo, TopBarConfig topBarConfig, boolean isBarcodeVisibilityTimed, int defaultsMask) {
        // These checks run before any field is assigned. A null required argument throws, naming
        // the parameter, and no ticket is created.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(validityStart, "validityStart");
        Intrinsics.checkNotNullParameter(validityEnd, "validityEnd");
        Intrinsics.checkNotNullParameter(holdOffDuration, "holdOffDuration");
        // hashCode dereferences ticketId, holdOffDuration, securityProviderKey and aztecCode
        // directly, so none of these may be null.
        Intrinsics.checkNotNullParameter(securityProviderKey, "securityProviderKey");
        Intrinsics.checkNotNullParameter(aztecCode, "aztecCode");
        // The remaining leading references are stored as given. orderId, both logos, providerName,
        // details, ticketHolder, conditionInfo, validityShortInfo, timeOfPurchase and price may be
        // null.
        this.ticketId = ticketId;
        this.orderId = orderId;
        this.logoLeft = logoLeft;
        this.logoRight = logoRight;
        this.title = title;
        this.providerName = providerName;
        this.details = details;
        this.ticketHolder = ticketHolder;
        this.conditionInfo = conditionInfo;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        this.validityShortInfo = validityShortInfo;
        this.timeOfPurchase = timeOfPurchase;
        this.holdOffDuration = holdOffDuration;
        // The price parameter is stored as priceText.
        this.priceText = price;
        this.securityProviderKey = securityProviderKey;
        this.aztecCode = aztecCode;
        // Optional trailing arguments fall back to their defaults when their bit is set in the mask
        this.bandedRowText = (defaultsMask & 0x20000) != 0 ? null : bandedRowText;
        // Mask bits below 0x20000 are never read, so the seventeen leading parameters can't be
        // defaulted. A set bit overrides even a non-null argument.
        this.inspection = (defaultsMask & 0x40000) != 0 ? null : inspection;
        this.securityImage = (defaultsMask & 0x80000) != 0 ? null : securityImage;
        this.animatedLogo = (defaultsMask & 0x100000) != 0 ? null : animatedLogo;
        this.topBar = (defaultsMask & 0x200000) != 0 ? null : topBarConfig;
        // Example: mask 0x60000 sets bits 17 and 18, so bandedRowText and inspection become null.
        // securityImage, animatedLogo, topBar and the flag keep their arguments, and mask 0 keeps
        // every argument as passed.
        this.isBarcodeVisibilityTimed = (defaultsMask & 0x400000) != 0 ? false : isBarcodeVisibilityTimed;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once, without comparing any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so only
        // NativeTicket instances get past this check.
        if (!(obj instanceof NativeTicket)) {
            return false;
        }
        // Intrinsics.areEqual is null-aware: two nulls match, and a null against a value doesn't.
        // Otherwise the field's own equals decides.
        NativeTicket ticket = (NativeTicket) obj;
        // Fields are compared in constructor order. A new field must join both this chain and
        // hashCode, or equal tickets could hash apart.
        if (!Intrinsics.areEqual(this.ticketId, ticket.ticketId) || !Intrinsics.areEqual(this.orderId, ticket.orderId) || !Intrinsics.areEqual(this.logoLeft, ticket.logoLeft) || !Intrinsics.areEqual(this.logoRight, ticket.logoRight) || !Intrinsics.areEqual(this.title, ticket.title) || !Intrinsics.areEqual(this.providerName, ticket.providerName) || !Intrinsics.areEqual(this.details, ticket.details) || !Intrinsics.areEqual(this.ticketHolder, ticket.ticketHolder) || !Intrinsics.areEqual(this.conditionInfo, ticket.conditionInfo) || !Intrinsics.areEqual(this.validityStart, ticket.validityStart) || !Intrinsics.areEqual(this.validityEnd, ticket.validityEnd) || !Intrinsics.areEqual(this.validityShortInfo, ticket.validityShortInfo) || !Intrinsics.areEqual(this.timeOfPurchase, ticket.timeOfPurchase) || !Intrinsics.areEqual(this.holdOffDuration, ticket.holdOffDuration) || !Intrinsics.areEqual(this.priceText, ticket.priceText) || !Intrinsics.areEqual(this.securityProviderKey, ticket.securityProviderKey) || !Intrinsics.areEqual(this.aztecCode, ticket.aztecCode) || !Intrinsics.areEqual(this.bandedRowText, ticket.bandedRowText) || !Intrinsics.areEqual(this.inspection, ticket.inspection) || !Intrinsics.areEqual(this.securityImage, ticket.securityImage) || !Intrinsics.areEqual(this.animatedLogo, ticket.animatedLogo) || !Intrinsics.areEqual(this.topBar, ticket.topBar)) {
            return false;
        }
        // This is reached only when all 22 object fields match, and the boolean flag alone then
        // decides.
        return this.isBarcodeVisibilityTimed == ticket.isBarcodeVisibilityTimed;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash, 0 for null, to the running value and multiplies by 31,
        // with int overflow wrapping. Example: ticketId "a" (hash 97) and a null orderId give
        // (97*31 + 0)*31 = 93217 before logoLeft is added.
        String order = this.orderId;
        int hash = ((this.ticketId.hashCode() * 31) + (order == null ? 0 : order.hashCode())) * 31;
        Integer left = this.logoLeft;
        int hash2 = (hash + (left == null ? 0 : left.hashCode())) * 31;
        Integer right = this.logoRight;
        // title, and below it both validity instants, go through TextUtils2 helpers that take the
        // running value and 31 instead of inline arithmetic. Their results carry the chain on.
        int hash3 = TextUtils2.combineString(this.title, (hash2 + (right == null ? 0 : right.hashCode())) * 31, 31);
        String provider = this.providerName;
        int hash4 = (hash3 + (provider == null ? 0 : provider.hashCode())) * 31;
        CharSequence detailText = this.details;
        int hash5 = (hash4 + (detailText == null ? 0 : detailText.hashCode())) * 31;
        String holder = this.ticketHolder;
        int hash6 = (hash5 + (holder == null ? 0 : holder.hashCode())) * 31;
        String condition = this.conditionInfo;
        int hash7 = (hash6 + (condition == null ? 0 : condition.hashCode())) * 31;
        int hash8 = TextUtils2.hashWithTime(this.validityStart, hash7, 31);
        int hash9 = TextUtils2.hashWithTime(this.validityEnd, hash8, 31);
        String shortInfo = this.validityShortInfo;
        int hash10 = (hash9 + (shortInfo == null ? 0 : shortInfo.hashCode())) * 31;
        Instant purchased = this.timeOfPurchase;
        int hash11 = (hash10 + (purchased == null ? 0 : purchased.hashCode())) * 31;
        int hash12 = (this.holdOffDuration.hashCode() + hash11) * 31;
        CharSequence price = this.priceText;
        int hash13 = (hash12 + (price == null ? 0 : price.hashCode())) * 31;
        int hash14 = (this.securityProviderKey.hashCode() + hash13) * 31;
        int hash15 = (this.aztecCode.hashCode() + hash14) * 31;
        CharSequence bandedRow = this.bandedRowText;
        int hash16 = (hash15 + (bandedRow == null ? 0 : bandedRow.hashCode())) * 31;
        InspectionData inspectionInfo = this.inspection;
        int hash17 = (hash16 + (inspectionInfo == null ? 0 : inspectionInfo.hashCode())) * 31;
        ImageData image = this.securityImage;
        // securityImage hashes by the contents of its data array, not by identity.
        int hash18 = (hash17 + (image == null ? 0 : image.hashCode())) * 31;
        Integer logo = this.animatedLogo;
        int hash19 = (hash18 + (logo == null ? 0 : logo.hashCode())) * 31;
        TopBarConfig topBarConfig = this.topBar;
        int hash20 = (hash19 + (topBarConfig != null ? topBarConfig.hashCode() : 0)) * 31;
        // The flag adds 1 or 0 with no final multiply, so two tickets that differ only in the flag
        // hash exactly 1 apart.
        return hash20 + (this.isBarcodeVisibilityTimed ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in the same order as in equals and hashCode, each as name=value.
        StringBuilder sb = new StringBuilder("NativeTicket(ticketId=");
        sb.append(this.ticketId);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", logoLeft=");
        sb.append(this.logoLeft);
        sb.append(", logoRight=");
        sb.append(this.logoRight);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", providerName=");
        sb.append(this.providerName);
        sb.append(", details=");
        // The (Object) cast routes the CharSequence through append(Object), which writes null for
        // a null value and the value's toString otherwise.
        sb.append((Object) this.details);
        sb.append(", ticketHolder=");
        sb.append(this.ticketHolder);
        sb.append(", conditionInfo=");
        sb.append(this.conditionInfo);
        sb.append(", validityStart=");
        sb.append(this.validityStart);
        sb.append(", validityEnd=");
        sb.append(this.validityEnd);
        sb.append(", validityShortInfo=");
        sb.append(this.validityShortInfo);
        sb.append(", timeOfPurchase=");
        sb.append(this.timeOfPurchase);
        sb.append(", holdOffDuration=");
        sb.append(this.holdOffDuration);
        sb.append(", priceText=");
        sb.append((Object) this.priceText);
        sb.append(", securityProviderKey=");
        sb.append(this.securityProviderKey);
        sb.append(", aztecCode=");
        sb.append(this.aztecCode);
        sb.append(", bandedRowText=");
        sb.append((Object) this.bandedRowText);
        sb.append(", inspection=");
        sb.append(this.inspection);
        sb.append(", securityImage=");
        sb.append(this.securityImage);
        sb.append(", animatedLogo=");
        sb.append(this.animatedLogo);
        sb.append(", topBar=");
        sb.append(this.topBar);
        sb.append(", isBarcodeVisibilityTimed=");
        // The flag and the closing parenthesis go through TextUtils2.appendBoolean, whose result
        // is the returned string.
        return TextUtils2.appendBoolean(sb, this.isBarcodeVisibilityTimed, ")");
    }
}
