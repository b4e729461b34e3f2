/*
 * Immutable value record for one station entry of a recording. It holds ids, a timestamp, the
 * station name, coordinates, the signal origin and an uploaded flag. equals compares all ten
 * fields and hashCode folds them into one int with multiplier 31. toString prints every field by
 * name.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class IntermediateStation {
    public final boolean uploaded;
    public final long id;
    public final String recordingId;
    public final Instant timestamp;
    public final String parentId;
    public final String stationId;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final SignalOrigin signalOrigin;

    public IntermediateStation(long id, String recordingId, Instant timestamp, String parentId, String stationId, String name, double latitude, double longitude, SignalOrigin signalOrigin, boolean uploaded) {
        // Only recordingId, timestamp, stationId and name are checked for null here; parentId is
        // the field that hashCode treats as nullable, mapping null to 0.
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.recordingId = recordingId;
        this.timestamp = timestamp;
        this.parentId = parentId;
        this.stationId = stationId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.signalOrigin = signalOrigin;
        this.uploaded = uploaded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntermediateStation)) {
            return false;
        }
        IntermediateStation intermediateStation = (IntermediateStation) obj;
        // Coordinates use Double.compare, so NaN equals NaN and 0.0 differs from -0.0;
        // signalOrigin is compared by identity.
        if (this.id != intermediateStation.id || !Intrinsics.areEqual(this.recordingId, intermediateStation.recordingId) || !Intrinsics.areEqual(this.timestamp, intermediateStation.timestamp) || !Intrinsics.areEqual(this.parentId, intermediateStation.parentId) || !Intrinsics.areEqual(this.stationId, intermediateStation.stationId) || !Intrinsics.areEqual(this.name, intermediateStation.name) || Double.compare(this.latitude, intermediateStation.latitude) != 0 || Double.compare(this.longitude, intermediateStation.longitude) != 0 || this.signalOrigin != intermediateStation.signalOrigin || this.uploaded != intermediateStation.uploaded) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fold starts from id's hash times 31. At parentId the step is (previous + fieldHash)
        // * 31 and the helper calls receive the running value and 31. uploaded adds 1 or 0 at the
        // end with no further multiply.
        int m = Long.hashCode(this.id) * 31;
        int m2 = FloatUtils2.combineHash(this.recordingId, m, 31);
        int m3 = TextUtils2.hashWithTime(this.timestamp, m2, 31);
        String str2 = this.parentId;
        int m4 = (m3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int m5 = FloatUtils2.combineHash(this.stationId, m4, 31);
        int m6 = FloatUtils2.combineHash(this.name, m5, 31);
        int m7 = Strings2.hashDouble(this.latitude, m6, 31);
        int m8 = Strings2.hashDouble(this.longitude, m7, 31);
        int m9 = (this.signalOrigin.hashCode() + m8) * 31;
        return m9 + (this.uploaded ? 1 : 0);
    }

    public final String toString() {
        // The uploaded field is printed under the label isUploaded.
        return TextUtils2.appendBoolean(new StringBuilder("IntermediateStation(id=").append(this.id).append(", recordingId=").append(this.recordingId)
                .append(", timestamp=").append(this.timestamp).append(", parentId=").append(this.parentId).append(", stationId=").append(this.stationId)
                .append(", name=").append(this.name).append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude)
                .append(", signalOrigin=").append(this.signalOrigin).append(", isUploaded="), this.uploaded, ")");
    }
}
