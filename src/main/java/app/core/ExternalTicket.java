/*
 * Immutable value holding one externally issued ticket. It carries the id, start and destination
 * names, a validity window, an optional purchase time, a zone list, raw ticket data and optional
 * placeholder substitutions. Equality, hashing and toString each cover all nine fields in
 * declaration order, so a new field has to be added to all three.
 */
package app.core;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalTicket {
    public final String ticketId;
    public final String startName;
    public final String destinationName;
    public final Instant validFrom;
    public final Instant validUntil;
    public final Instant timeOfPurchase;
    public final List<String> zones;
    public final String ticketData;
    public final Map<String, String> placeholderSubstitutions;

    /**
     * Every argument except timeOfPurchase and placeholderSubstitutions is null-checked and throws
     * on null; those two may be null. The list and map are stored as given, not copied.
     */
    public ExternalTicket(String ticketId, String startName, String destinationName, Instant validFrom, Instant validUntil, Instant timeOfPurchase, List<String> zones, String ticketData, Map<String, String> placeholderSubstitutions) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(startName, "startName");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(zones, "zones");
        Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        this.ticketId = ticketId;
        this.startName = startName;
        this.destinationName = destinationName;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.timeOfPurchase = timeOfPurchase;
        this.zones = zones;
        this.ticketData = ticketData;
        this.placeholderSubstitutions = placeholderSubstitutions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ExternalTicket) {
            ExternalTicket externalTicket = (ExternalTicket) obj;
            // Compares field by field through a null-tolerant equality helper, so two tickets with
            // null purchase times match on that field.
            return Intrinsics.areEqual(this.ticketId, externalTicket.ticketId) && Intrinsics.areEqual(this.startName, externalTicket.startName) && Intrinsics.areEqual(this.destinationName, externalTicket.destinationName) && Intrinsics.areEqual(this.validFrom, externalTicket.validFrom) && Intrinsics.areEqual(this.validUntil, externalTicket.validUntil) && Intrinsics.areEqual(this.timeOfPurchase, externalTicket.timeOfPurchase) && Intrinsics.areEqual(this.zones, externalTicket.zones) && Intrinsics.areEqual(this.ticketData, externalTicket.ticketData) && Intrinsics.areEqual(this.placeholderSubstitutions, externalTicket.placeholderSubstitutions);
        }
        return false;
    }

    public final int hashCode() {
        // Folds the first five fields into a running value seeded with ticketId's hash times 31;
        // each helper gets the running value and the multiplier 31.
        int hash = HashCombiner.combine(this.validUntil, HashCombiner.combine(this.validFrom, HashCombiner.hashString(this.destinationName, HashCombiner.hashString(this.startName, this.ticketId.hashCode() * 31, 31), 31), 31), 31);
        Instant instant = this.timeOfPurchase;
        // A null purchase time and null substitutions each contribute 0, and the substitutions
        // hash is added last without a further multiplication.
        return (this.placeholderSubstitutions == null ? 0 : this.placeholderSubstitutions.hashCode()) + HashCombiner.hashString(this.ticketData, ListHashUtils.hashList(this.zones, (hash + (instant == null ? 0 : instant.hashCode())) * 31, 31), 31);
    }

    public final String toString() {
        // Prints every field in declaration order, including the raw ticketData.
        return "ExternalTicket(ticketId=" + this.ticketId + ", startName=" + this.startName + ", destinationName=" + this.destinationName + ", validFrom=" + this.validFrom + ", validUntil=" + this.validUntil + ", timeOfPurchase=" + this.timeOfPurchase + ", zones=" + this.zones + ", ticketData=" + this.ticketData + ", placeholderSubstitutions=" + this.placeholderSubstitutions + ")";
    }
}
