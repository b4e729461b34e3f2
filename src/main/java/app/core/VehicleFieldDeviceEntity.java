/*
 * A vehicle's field device: its row id, beacon id and MAC address, an optional iBeacon identity,
 * and the vehicle id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleFieldDeviceEntity {
    public final long id;
    public final String beaconId;
    public final String macAddress;
    public final IBeaconIdentity iBeaconIdentity;
    public final String vehicleId;

    public VehicleFieldDeviceEntity(long id, String beaconId, String macAddress, IBeaconIdentity iBeaconIdentity, String vehicleId) {
        // These three checks throw when given null; iBeaconIdentity is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(beaconId, "beaconId");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        this.id = id;
        this.beaconId = beaconId;
        this.macAddress = macAddress;
        this.iBeaconIdentity = iBeaconIdentity;
        this.vehicleId = vehicleId;
    }
}
