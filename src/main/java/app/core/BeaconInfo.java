package app.core;

import java.util.List;

/**
 * Body of the beacons response: the station devices and the vehicle devices ("regions").
 */
public final class BeaconInfo {
    private final List<Device> devices;
    private final List<Region> regions;

    public BeaconInfo(List<Device> devices, List<Region> regions) {
        this.devices = devices;
        this.regions = regions;
    }

    public final List<Device> devices() {
        return this.devices;
    }

    public final List<Region> regions() {
        return this.regions;
    }

    public static final class Device {
        private final String beaconId;
        private final String macAddress;
        private final IBeaconIdentity iBeaconIdentity;
        private final String stationId;
        private final String stationType;
        private final String stationName;
        private final GeoCoordinates center;

        public Device(String beaconId, String macAddress, IBeaconIdentity iBeaconIdentity, String stationId, String stationType, String stationName, GeoCoordinates center) {
            this.beaconId = beaconId;
            this.macAddress = macAddress;
            this.iBeaconIdentity = iBeaconIdentity;
            this.stationId = stationId;
            this.stationType = stationType;
            this.stationName = stationName;
            this.center = center;
        }

        public final String beaconId() {
            return this.beaconId;
        }

        public final String macAddress() {
            return this.macAddress;
        }

        public final IBeaconIdentity iBeaconIdentity() {
            return this.iBeaconIdentity;
        }

        public final String stationId() {
            return this.stationId;
        }

        public final String stationType() {
            return this.stationType;
        }

        public final String stationName() {
            return this.stationName;
        }

        public final GeoCoordinates center() {
            return this.center;
        }
    }

    public static final class Region {
        private final String id;
        private final String macAddress;
        private final IBeaconIdentity iBeaconIdentity;
        private final String vehicleId;

        public Region(String id, String macAddress, IBeaconIdentity iBeaconIdentity, String vehicleId) {
            this.id = id;
            this.macAddress = macAddress;
            this.iBeaconIdentity = iBeaconIdentity;
            this.vehicleId = vehicleId;
        }

        public final String id() {
            return this.id;
        }

        public final String macAddress() {
            return this.macAddress;
        }

        public final IBeaconIdentity iBeaconIdentity() {
            return this.iBeaconIdentity;
        }

        public final String vehicleId() {
            return this.vehicleId;
        }
    }
}
