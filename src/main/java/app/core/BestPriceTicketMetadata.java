/*
 * Immutable value record for one ticket: its id and name, its start and destination names, its
 * validity window, its zone list and its download state, with field-by-field equality, a combined
 * hash and a readable string form. The constructor rejects null for every field except
 * downloadState. The equals, hashCode and toString methods all read the same eight fields, so a
 * new field must be added to all four for equal objects to keep hashing alike.
 */
package app.core;

import java.time.Instant;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BestPriceTicketMetadata {
    public final String ticketId;
    public final String ticketName;
    public final String startName;
    public final String destinationName;
    public final Instant validFrom;
    public final Instant validUntil;
    public final List<String> zones;
    public final DownloadState downloadState;

    /**
     * Each checkNotNullParameter call throws as soon as its argument is null, before any field is
     * assigned; downloadState has no such check and is stored as given.
     */
    public BestPriceTicketMetadata(String ticketId, String ticketName, String startName, String destinationName, Instant validFrom, Instant validUntil, List<String> zones, DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(ticketName, "ticketName");
        Intrinsics.checkNotNullParameter(startName, "startName");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(zones, "zones");
        this.ticketId = ticketId;
        this.ticketName = ticketName;
        this.startName = startName;
        this.destinationName = destinationName;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.zones = zones;
        this.downloadState = downloadState;
    }

    /**
     * Compares the eight fields in declaration order and returns false at the first mismatch;
     * strings, instants and zones are compared with their equals methods, while downloadState is
     * compared by reference.
     */
    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof BestPriceTicketMetadata)) {
            return false;
        }
        BestPriceTicketMetadata bestPriceTicketMetadata = (BestPriceTicketMetadata)object2;
        if (!Intrinsics.areEqual((Object)this.ticketId, (Object)bestPriceTicketMetadata.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.ticketName, (Object)bestPriceTicketMetadata.ticketName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.startName, (Object)bestPriceTicketMetadata.startName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.destinationName, (Object)bestPriceTicketMetadata.destinationName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.validFrom, (Object)bestPriceTicketMetadata.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.validUntil, (Object)bestPriceTicketMetadata.validUntil)) {
            return false;
        }
        // List equality goes element by element, so the same zones in a different order make two
        // tickets unequal.
        if (!Intrinsics.areEqual(this.zones, bestPriceTicketMetadata.zones)) {
            return false;
        }
        return this.downloadState == bestPriceTicketMetadata.downloadState;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from the inside out: ticketId.hashCode() times 31 is the seed, and each
        // helper call then folds in the next field with a multiplier of 31, in the order
        // ticketName, startName, destinationName, validFrom, validUntil, zones; the hash of
        // downloadState is added last.
        return this.downloadState.hashCode() + (ListHashUtils.hashList(this.zones, TextUtils2.hashWithTime(this.validUntil, TextUtils2.hashWithTime(this.validFrom, FloatUtils2.combineHash(this.destinationName, FloatUtils2.combineHash(this.startName, FloatUtils2.combineHash(this.ticketName, this.ticketId.hashCode() * 31, 31), 31), 31), 31), 31), 31));
    }

    @Override
    public final String toString() {
        return "BestPriceTicketMetadata(ticketId=" + this.ticketId + ", ticketName=" + this.ticketName + ", startName=" + this.startName + ", destinationName=" + this.destinationName + ", validFrom=" + this.validFrom + ", validUntil=" + this.validUntil + ", zones=" + this.zones + ", downloadState=" + this.downloadState + ")";
    }
}
