package de.rendavia.mticket.beacon;

import android.bluetooth.le.ScanResult;

import java.util.Arrays;

/**
 * One received iBeacon advertisement: device address, uuid, major, minor, tx power and the
 * estimated distance.
 */
public class BeaconScanResult {
    private final String address;
    private final byte[] uuid;
    private final int major;
    private final int minor;
    private final byte txPower;
    private final double distance;
    private final long timestamp;

    /**
     * Parses a scan result; throws IllegalArgumentException if it holds no iBeacon data (23 bytes
     * under Apple's manufacturer id 76, type 2, length 21).
     */
    public BeaconScanResult(ScanResult result) {
        byte[] data = result.getScanRecord() != null ? result.getScanRecord().getManufacturerSpecificData(76) : null;
        if (data == null || data.length != 23 || data[0] != 2 || data[1] != 21) {
            throw new IllegalArgumentException("not an iBeacon");
        }
        timestamp = System.currentTimeMillis();
        address = result.getDevice().getAddress();
        uuid = Arrays.copyOfRange(data, 2, 18);
        major = ((data[18] & 0xff) << 8) | (data[19] & 0xff);
        minor = ((data[20] & 0xff) << 8) | (data[21] & 0xff);
        txPower = data[22];
        // Whole steps of 10 dB between tx power and rssi, each step a factor of sqrt(10).
        distance = Math.sqrt(Math.pow(10, (txPower - result.getRssi()) / 10));
    }

    public String getAddress() {
        return address;
    }

    public byte[] getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public double getDistance() {
        return distance;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Same beacon: address, uuid, major and minor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconScanResult)) return false;
        BeaconScanResult that = (BeaconScanResult) o;
        return major == that.major && minor == that.minor && address.equals(that.address)
                && Arrays.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * address.hashCode() + Arrays.hashCode(uuid)) + major) + minor;
    }
}
