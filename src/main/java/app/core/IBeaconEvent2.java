/*
 * Immutable record of one beacon reading. It holds identifiers, a UUID string with major and minor
 * numbers, signal strength, the device address, two time readings and an upload flag. Equality and
 * hashing cover every field, so two copies that differ only in the uploaded flag are distinct keys
 * in sets and maps. All fields are final, so a changed event needs a new instance.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class IBeaconEvent2 {

    public final long eventId;
    public final long processingTimeOffset;
    public final int dataMajor;
    public final int dataMinor;
    public final int rssi;

    public final String userId;

    public final String recordingId;

    public final String uuid;

    public final Instant timestamp;

    public final String deviceAddress;

    public final long elapsedRealTime;

    public final boolean uploaded;

    /**
     * Arguments are positional and do not follow the field order: elapsedRealTime comes before
     * timestamp and processingTimeOffset after it, so callers must follow this signature, not the
     * field list. The five reference parameters are checked first, and a null one throws before
     * any field is set. The int and long values are accepted unchecked.
     */
    public IBeaconEvent2(final long eventId, final String userId, final String recordingId, final String uuid, final int dataMajor, final int dataMinor, final long elapsedRealTime, final Instant timestamp, long processingTimeOffset, final int rssi, final String deviceAddress, final boolean uploaded) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        this.eventId = eventId;
        this.userId = userId;
        this.recordingId = recordingId;
        this.uuid = uuid;
        this.dataMajor = dataMajor;
        this.dataMinor = dataMinor;
        this.elapsedRealTime = elapsedRealTime;
        this.timestamp = timestamp;
        this.processingTimeOffset = processingTimeOffset;
        this.rssi = rssi;
        this.deviceAddress = deviceAddress;
        this.uploaded = uploaded;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (!(that instanceof IBeaconEvent2)) return false;
        final IBeaconEvent2 other = (IBeaconEvent2) that;
        if (this.eventId != other.eventId) return false;
        if (!Intrinsics.areEqual(this.userId, other.userId)) return false;
        if (!Intrinsics.areEqual(this.recordingId, other.recordingId)) return false;
        if (!Intrinsics.areEqual(this.uuid, other.uuid)) return false;
        if (this.dataMajor != other.dataMajor) return false;
        if (this.dataMinor != other.dataMinor) return false;
        if (this.elapsedRealTime != other.elapsedRealTime) return false;
        if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) return false;
        if (this.processingTimeOffset != other.processingTimeOffset) return false;
        if (this.rssi != other.rssi) return false;
        if (!Intrinsics.areEqual(this.deviceAddress, other.deviceAddress)) return false;
        return this.uploaded == other.uploaded;
    }

    @Override
    public final int hashCode() {
        // Folds the same twelve fields as equals with the multiply-by-31 scheme, so equal events
        // hash alike, and int overflow simply wraps. Long fields go through Long.hashCode: eventId
        // 5 gives 5, and the next step is 5 * 31 plus the userId hash. The reference fields are
        // dereferenced directly because the constructor rejected nulls.
        int result = Long.hashCode(this.eventId);
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.recordingId.hashCode();
        result = result * 31 + this.uuid.hashCode();
        result = result * 31 + this.dataMajor;
        result = result * 31 + this.dataMinor;
        result = result * 31 + Long.hashCode(this.elapsedRealTime);
        result = result * 31 + this.timestamp.hashCode();
        result = result * 31 + Long.hashCode(this.processingTimeOffset);
        result = result * 31 + this.rssi;
        result = result * 31 + this.deviceAddress.hashCode();
        result = result * 31 + (this.uploaded ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is IBeaconEventEntity and eventId appears as id, so log text does not
        // match this class and field name.
        sb.append("IBeaconEventEntity(");
        sb.append("id=").append(this.eventId);
        sb.append(", ");
        sb.append("userId=").append(this.userId);
        sb.append(", ");
        sb.append("recordingId=").append(this.recordingId);
        sb.append(", ");
        sb.append("uuid=").append(this.uuid);
        sb.append(", ");
        sb.append("dataMajor=").append(this.dataMajor);
        sb.append(", ");
        sb.append("dataMinor=").append(this.dataMinor);
        sb.append(", ");
        sb.append("elapsedRealTime=").append(this.elapsedRealTime);
        sb.append(", ");
        sb.append("timestamp=").append(this.timestamp);
        sb.append(", ");
        sb.append("processingTimeOffset=").append(this.processingTimeOffset);
        sb.append(", ");
        sb.append("rssi=").append(this.rssi);
        sb.append(", ");
        sb.append("deviceAddress=").append(this.deviceAddress);
        sb.append(", ");
        sb.append("uploaded=").append(this.uploaded);
        sb.append(")");
        return sb.toString();
    }
}
