/*
 * Immutable value holder for one best-price ticket's metadata: owner and ticket ids, ticket and
 * stop names, a validity window, zones and a download-failure flag. The constructor rejects null
 * for every reference field. equals, hashCode and toString each cover all nine fields, so two
 * instances built from the same values are interchangeable as map keys or set members.
 */
package app.core;

import java.time.Instant;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BestPriceTicketMetadata2 {
    public final String destinationName;
    public final boolean hasDownloadFailed;
    public final String startName;
    public final String ticketId;
    public final String ticketName;
    public final Instant validFrom;
    public final Instant validUntil;
    public final String userId;
    public final List<String> zones;

    /**
     * Arguments are checked in declaration order, so the first null reference argument is the one
     * reported by name; hasDownloadFailed is a primitive and needs no check.
     */
    public BestPriceTicketMetadata2(String userId, String ticketId, String ticketName, String startName, String destinationName, Instant validFrom, Instant validUntil, List<String> zones, boolean hasDownloadFailed) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(ticketName, "ticketName");
        Intrinsics.checkNotNullParameter(startName, "startName");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(zones, "zones");
        this.userId = userId;
        this.ticketId = ticketId;
        this.ticketName = ticketName;
        this.startName = startName;
        this.destinationName = destinationName;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.zones = zones;
        this.hasDownloadFailed = hasDownloadFailed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BestPriceTicketMetadata2)) {
            return false;
        }
        BestPriceTicketMetadata2 bestPriceTicketMetadata2 = (BestPriceTicketMetadata2) other;
        // Any single differing field makes the instances unequal; reference fields use
        // null-tolerant equals, while the flag is compared directly.
        if (!Intrinsics.areEqual(this.userId, bestPriceTicketMetadata2.userId) || !Intrinsics.areEqual(this.ticketId, bestPriceTicketMetadata2.ticketId) || !Intrinsics.areEqual(this.ticketName, bestPriceTicketMetadata2.ticketName) || !Intrinsics.areEqual(this.startName, bestPriceTicketMetadata2.startName) || !Intrinsics.areEqual(this.destinationName, bestPriceTicketMetadata2.destinationName) || !Intrinsics.areEqual(this.validFrom, bestPriceTicketMetadata2.validFrom) || !Intrinsics.areEqual(this.validUntil, bestPriceTicketMetadata2.validUntil) || !Intrinsics.areEqual(this.zones, bestPriceTicketMetadata2.zones) || this.hasDownloadFailed != bestPriceTicketMetadata2.hasDownloadFailed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from userId.hashCode() * 31, then folds in ticketId, ticketName,
        // startName, destinationName, validFrom, validUntil and zones in that order with 31 passed
        // at each step, and finally adds 1 when hasDownloadFailed is true and 0 otherwise. Any
        // field added to equals must be folded in here as well, so that equal instances keep
        // hashing alike.
        return ListHashUtils.hashList(this.zones, TextUtils2.hashWithTime(this.validUntil, TextUtils2.hashWithTime(this.validFrom, FloatUtils2.combineHash(this.destinationName, FloatUtils2.combineHash(this.startName, FloatUtils2.combineHash(this.ticketName, FloatUtils2.combineHash(this.ticketId, this.userId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31) + (this.hasDownloadFailed ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Output starts with the label BestPriceTicketMetadataEntity, not this class's name,
        // followed by each field as name=value in constructor order.
        StringBuilder sb = new StringBuilder("BestPriceTicketMetadataEntity(userId=");
        sb.append(this.userId);
        sb.append(", ticketId=");
        sb.append(this.ticketId);
        sb.append(", ticketName=");
        sb.append(this.ticketName);
        sb.append(", startName=");
        sb.append(this.startName);
        sb.append(", destinationName=");
        sb.append(this.destinationName);
        sb.append(", validFrom=");
        sb.append(this.validFrom);
        sb.append(", validUntil=");
        sb.append(this.validUntil);
        sb.append(", zones=");
        sb.append(this.zones);
        sb.append(", hasDownloadFailed=");
        return TextUtils2.appendBoolean(sb, this.hasDownloadFailed, ")");
    }
}
