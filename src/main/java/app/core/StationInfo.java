/*
 * Immutable value that holds a station's id, name, coordinates and a timestamp, with equals,
 * hashCode and toString covering all five fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StationInfo {
    public final double latitude;
    public final double longitude;
    public final String name;
    public final String stationId;
    public final long timestamp;

    public StationInfo(long timestamp, String stationId, String name, double latitude, double longitude) {
        // Id and name must be non-null; the timestamp and coordinates get no range checks.
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.timestamp = timestamp;
        this.stationId = stationId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final int hashCode() {
        // The hash folds timestamp, stationId, name and latitude in that order through
        // HashCombiner with 31, then adds longitude's hash. Every field compared in equals is
        // hashed, so equal objects get equal hashes.
        return Double.hashCode(this.longitude) + HashCombiner.mix(Double.hashCode(this.latitude), HashCombiner.hashString(this.name, HashCombiner.hashString(this.stationId, Long.hashCode(this.timestamp) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "StationInfo(timestamp=" + this.timestamp + ", stationId=" + this.stationId + ", name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationInfo)) {
            return false;
        }
        StationInfo stationInfo = (StationInfo) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with how Double.hashCode treats those values.
        if (this.timestamp != stationInfo.timestamp || !Intrinsics.areEqual(this.stationId, stationInfo.stationId) || !Intrinsics.areEqual(this.name, stationInfo.name) || Double.compare(this.latitude, stationInfo.latitude) != 0 || Double.compare(this.longitude, stationInfo.longitude) != 0) {
            return false;
        }
        return true;
    }
}
