/*
 * Immutable value describing one leg of a trip by the id, name, time and position of its start and
 * end. Any field may be null. equals, hashCode and toString each cover all eight fields, so two
 * segments compare by content, and a segment can be used as a hash key as long as its positions
 * hash consistently.
 */
package app.core;

import java.time.OffsetDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class TripSegment {
    public final GeoPosition2 endPosition;
    public final String endId;
    public final String endName;
    public final OffsetDateTime endTime;
    public final GeoPosition2 startPosition;
    public final String startId;
    public final String startName;
    public final OffsetDateTime startTime;

    /**
     * Sets every field to null, so all such instances are equal and hash to 0.
     */
    public TripSegment() {
        this(null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters run start id, name and time, then end id, name and time, then both positions.
     * Swapping two arguments of the same type compiles without any warning.
     */
    public TripSegment(String startId, String startName, OffsetDateTime startTime, String endId, String endName, OffsetDateTime endTime, GeoPosition2 startPosition, GeoPosition2 endPosition) {
        this.startId = startId;
        this.startName = startName;
        this.startTime = startTime;
        this.endId = endId;
        this.endName = endName;
        this.endTime = endTime;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, only TripSegment instances can pass this check.
        if (!(obj instanceof TripSegment)) {
            return false;
        }
        TripSegment tripSegment = (TripSegment) obj;
        // areEqual treats two nulls as equal and otherwise uses equals, which makes every
        // comparison null-tolerant.
        if (!Intrinsics.areEqual(this.startId, tripSegment.startId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startName, tripSegment.startName)) {
            return false;
        }
        // OffsetDateTime equality compares both the local date-time and the offset, so the same
        // instant written with different offsets is unequal.
        if (!Intrinsics.areEqual(this.startTime, tripSegment.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endId, tripSegment.endId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endName, tripSegment.endName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, tripSegment.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startPosition, tripSegment.startPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endPosition, tripSegment.endPosition)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Holds the hash of endPosition, which stays 0 when endPosition is null.
        int i = 0;
        String startId = this.startId;
        // Each step adds a field's hash and multiplies by 31, in constructor order, and the last
        // field is added without a multiplication. If only startId is set, with hash h, the result
        // is h*31^7.
        int hash1 = (startId == null ? 0 : startId.hashCode()) * 31;
        String startName = this.startName;
        int hash2 = (hash1 + (startName == null ? 0 : startName.hashCode())) * 31;
        OffsetDateTime startTime = this.startTime;
        int hash3 = (hash2 + (startTime == null ? 0 : startTime.hashCode())) * 31;
        String endId = this.endId;
        int hash4 = (hash3 + (endId == null ? 0 : endId.hashCode())) * 31;
        String endName = this.endName;
        int hash5 = (hash4 + (endName == null ? 0 : endName.hashCode())) * 31;
        OffsetDateTime endTime = this.endTime;
        int hash6 = (hash5 + (endTime == null ? 0 : endTime.hashCode())) * 31;
        GeoPosition2 startPosition = this.startPosition;
        int hash7 = (hash6 + (startPosition == null ? 0 : startPosition.hashCode())) * 31;
        GeoPosition2 geoPosition2 = this.endPosition;
        if (geoPosition2 != null) {
            i = geoPosition2.hashCode();
        }
        return hash7 + i;
    }

    /**
     * Lists the fields in the same order, and null fields print as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TripSegment(startId=");
        sb.append(this.startId);
        sb.append(", startName=");
        sb.append(this.startName);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endId=");
        sb.append(this.endId);
        sb.append(", endName=");
        sb.append(this.endName);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", startPosition=");
        sb.append(this.startPosition);
        sb.append(", endPosition=");
        sb.append(this.endPosition);
        sb.append(')');
        return sb.toString();
    }
}
