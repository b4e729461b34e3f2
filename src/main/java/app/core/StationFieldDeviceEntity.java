/*
 * Immutable record of a station field device: a numeric id, a beacon id, a MAC address, an
 * optional iBeacon identity, the station's id, type and name, and a center coordinate. Equality,
 * hashing and text output each cover all eight fields. Equality and hashing are kept consistent,
 * so equal entities hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StationFieldDeviceEntity {
    public final String beaconId;
    public final GeoCoordinates center;
    public final IBeaconIdentity iBeaconIdentity;
    public final String macAddress;
    public final long id;
    public final String stationId;
    public final String stationType;
    public final String stationName;

    /**
     * Every reference argument except iBeaconIdentity is checked non-null, so passing null for any
     * of them throws during construction. iBeaconIdentity may be null.
     */
    public StationFieldDeviceEntity(long id, String beaconId, String macAddress, IBeaconIdentity iBeaconIdentity, String stationId, String stationType, String stationName, GeoCoordinates center) {
        Intrinsics.checkNotNullParameter(beaconId, "beaconId");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(stationType, "stationType");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Intrinsics.checkNotNullParameter(center, "center");
        this.id = id;
        this.beaconId = beaconId;
        this.macAddress = macAddress;
        this.iBeaconIdentity = iBeaconIdentity;
        this.stationId = stationId;
        this.stationType = stationType;
        this.stationName = stationName;
        this.center = center;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationFieldDeviceEntity)) {
            return false;
        }
        StationFieldDeviceEntity entity = (StationFieldDeviceEntity) other;
        // The id is compared as a primitive long and the rest with null-safe equality. The first
        // mismatch makes the method return false.
        if (this.id != entity.id || !Intrinsics.areEqual(this.beaconId, entity.beaconId) || !Intrinsics.areEqual(this.macAddress, entity.macAddress) || !Intrinsics.areEqual(this.iBeaconIdentity, entity.iBeaconIdentity) || !Intrinsics.areEqual(this.stationId, entity.stationId) || !Intrinsics.areEqual(this.stationType, entity.stationType) || !Intrinsics.areEqual(this.stationName, entity.stationName) || !Intrinsics.areEqual(this.center, entity.center)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id's hash times 31. For each string field,
        // FloatUtils2.combineHash receives the field, the running value and 31.
        int i = Long.hashCode(this.id) * 31;
        int i2 = FloatUtils2.combineHash(this.beaconId, i, 31);
        int i3 = FloatUtils2.combineHash(this.macAddress, i2, 31);
        IBeaconIdentity iBeaconIdentity = this.iBeaconIdentity;
        // A null iBeaconIdentity contributes 0 before the running value is multiplied by 31.
        int i4 = (i3 + (iBeaconIdentity == null ? 0 : iBeaconIdentity.hashCode())) * 31;
        int i5 = FloatUtils2.combineHash(this.stationId, i4, 31);
        int i6 = FloatUtils2.combineHash(this.stationType, i5, 31);
        int i7 = FloatUtils2.combineHash(this.stationName, i6, 31);
        // center is added last without a further multiply; it can't be null because the
        // constructor rejects null.
        return this.center.hashCode() + i7;
    }

    @Override
    public final String toString() {
        long id = this.id;
        String beaconId = this.beaconId;
        String macAddress = this.macAddress;
        IBeaconIdentity iBeaconIdentity = this.iBeaconIdentity;
        String stationId = this.stationId;
        String stationType = this.stationType;
        String stationName = this.stationName;
        GeoCoordinates geoCoordinates = this.center;
        // Output follows the constructor's parameter order, not the field declaration order. A
        // null iBeaconIdentity prints as null.
        StringBuilder sb = new StringBuilder("StationFieldDeviceEntity(id=");
        sb.append(id);
        sb.append(", beaconId=");
        sb.append(beaconId);
        sb.append(", macAddress=");
        sb.append(macAddress);
        sb.append(", iBeaconIdentity=");
        sb.append(iBeaconIdentity);
        sb.append(", stationId=");
        sb.append(stationId);
        sb.append(", stationType=");
        sb.append(stationType);
        sb.append(", stationName=");
        sb.append(stationName);
        sb.append(", center=");
        sb.append(geoCoordinates);
        sb.append(")");
        return sb.toString();
    }
}
