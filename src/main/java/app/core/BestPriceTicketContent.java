/*
 * Immutable value holding a ticket id, its metadata and a ticket data string, with equals,
 * hashCode and toString based on those three values. The constructor rejects a null ticketId or
 * ticketData. It does not check metadata.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BestPriceTicketContent {
    public final String ticketId;
    /**
     * Unlike the two strings, this field is not checked for null when the object is built.
     */
    public final BestPriceTicketMetadata metadata;
    public final String ticketData;

    public BestPriceTicketContent(String ticketId, BestPriceTicketMetadata metadata, String ticketData) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        this.ticketId = ticketId;
        this.metadata = metadata;
        this.ticketData = ticketData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestPriceTicketContent)) {
            return false;
        }
        BestPriceTicketContent other = (BestPriceTicketContent) obj;
        String str = other.ticketId;
        String str2 = this.ticketId;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual counts two nulls as equal.
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        BestPriceTicketMetadata other2 = other.metadata;
        BestPriceTicketMetadata other3 = this.metadata;
        if (!Intrinsics.areEqual(other3, other2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketData, other.ticketData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.ticketId;
        int hashCode = str.hashCode();
        int hashCode2 = this.metadata.hashCode();
        // Uses the usual 31-multiplier scheme, so field order changes the result. For example,
        // hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        int ret = ((hashCode * 31) + hashCode2) * 31;
        return this.ticketData.hashCode() + ret;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BestPriceTicketContent(ticketId=");
        sb.append(this.ticketId);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", ticketData=");
        return sb.append(this.ticketData).append(")").toString();
    }
}
