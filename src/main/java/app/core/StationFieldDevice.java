/*
 * Immutable value describing a station's beacon device: the beacon and MAC identifiers, the
 * station id, type and name, and the station's center coordinates. The constructor rejects null
 * for every field. equals, hashCode and toString cover all six fields, so two devices are equal
 * only when every field matches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

@DataModel
public final class StationFieldDevice implements FieldDevice {
    public final String beaconId;
    public final String macAddress;
    public final String stationId;
    public final String stationType;
    public final String stationName;
    public final GeoCoordinates center;

    /**
     * Each null argument fails here, so no instance ever holds a null field.
     */
    public StationFieldDevice(String beaconId, String macAddress, String stationId, String stationType, String stationName, GeoCoordinates center) {
        Intrinsics.checkNotNullParameter(beaconId, "beaconId");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(stationType, "stationType");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Intrinsics.checkNotNullParameter(center, "center");

        this.beaconId = beaconId;
        this.macAddress = macAddress;
        this.stationId = stationId;
        this.stationType = stationType;
        this.stationName = stationName;
        this.center = center;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StationFieldDevice)) {
            return false;
        }

        var device = (StationFieldDevice)other;

        if (!Intrinsics.areEqual(this.beaconId, device.beaconId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.macAddress, device.macAddress)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.stationId, device.stationId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.stationType, device.stationType)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.stationName, device.stationName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.center, device.center)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the six field hashes with multiplier 31 in declaration order; the regrouped steps
     * equal ((((b*31+m)*31+s)*31+t)*31+n)*31+c. Example: hashes 1..6 give 1023, then 31810, then
     * 986115, and finally 30569571.
     */
    public final int hashCode() {
        int result = this.beaconId.hashCode();
        result = (result * 31 + this.macAddress.hashCode()) * 31;
        int stationIdHash = this.stationId.hashCode();
        result = (result + stationIdHash) * 31 + this.stationType.hashCode();
        result = result * 31 + this.stationName.hashCode();
        return result * 31 + this.center.hashCode();
    }

    public final String toString() {
        return "StationFieldDevice(beaconId=" + this.beaconId + ", macAddress=" + this.macAddress + ", stationId=" + this.stationId + ", stationType=" + this.stationType + ", stationName=" + this.stationName + ", center=" + this.center + ")";
    }
}
