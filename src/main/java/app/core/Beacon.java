/*
 * Parses a Bluetooth LE scan result into a beacon record and estimates its distance. The
 * constructor rejects any result whose manufacturer data under id 76 is missing, is not 23 bytes
 * long, or lacks the leading bytes 2 and 21. It then slices the remaining bytes into a 16-byte
 * uuid, a 2-byte major, a 2-byte minor and one tx power byte. Equality and hashing use only the
 * address, uuid, major and minor, so the same device seen again with another RSSI, distance or
 * timestamp counts as equal.
 */
package app.core;

import android.annotation.SuppressLint;
import android.bluetooth.le.ScanResult;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Represents the format used by Apple for iBeacons.
 */
@SuppressLint("InlinedApi")
public class Beacon implements Cloneable {

    public  final String address;
    public final byte[] uuid;
    public final byte[] major;
    public final byte[] minor;
    public final byte txPower;
    public double distance = -1d;
    public final long timestamp;

    @SuppressLint("NewApi")
    public Beacon(final ScanResult result) {
        if (result == null)
            throw new IllegalArgumentException("result is null");
        // The timestamp records when this object was built, not when the scan took place.
        timestamp = System.currentTimeMillis();
        address = result.getDevice().getAddress();
        byte[] manufactData = result.getScanRecord().getManufacturerSpecificData(76);

        if (manufactData == null) {
            throw new IllegalArgumentException("manufactData is null");
        }

        if (manufactData.length != 23) {
            throw new IllegalArgumentException("manufactData doesn't match Apples length");
        }

        if (manufactData[0] != 2) {
            throw new IllegalArgumentException("data type of manufactData is wrong, not a beacon");
        }

        // 21 matches the number of bytes after these two header bytes: 23 - 2 = 21.
        if (manufactData[1] !=21) {
            throw new IllegalArgumentException("data length is manufactData wrong, not a beacon");
        }

        // After the header, bytes 2 to 17 are the uuid, 18 and 19 the major, 20 and 21 the minor,
        // and 22 the tx power.
        uuid = new byte[16];
        System.arraycopy(manufactData, 2, uuid, 0, 16);

        major = new byte[2];
        System.arraycopy(manufactData, 18, major, 0, 2);

        minor = new byte[2];
        System.arraycopy(manufactData, 20, minor, 0, 2);

        // the last byte of manufactData is the signed calibrated tx power
        txPower = manufactData[manufactData.length - 1];

        //ToDo inject constants
        double txPwr = 10;
        int rssi = result.getRssi();

        // floating-point division: the exponent keeps its fractional part
        double dBm = (txPower - rssi) / (10 * 1.0);
        // sqrt(10^n) is 10^(n/2). With txPower -59 and rssi -79, (20)/10 = 2, giving 10 m. With
        // rssi -65, 6/10 = 0.6, giving about 2 m.
        distance = Math.sqrt(Math.pow(txPwr, dBm));
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the uuid, major and minor
            // arrays with this beacon.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Beacon other = (Beacon) obj;
        // The address is compared null-safely and the byte arrays by content, so beacons built
        // from separate scans of the same device match.
        if (address == null) {
            if (other.address != null) {
                return false;
            }
        } else if (!address.equals(other.address)) {
            return false;
        }
        if (!Arrays.equals(major, other.major)) {
            return false;
        }
        if (!Arrays.equals(minor, other.minor)) {
            return false;
        }
        return Arrays.equals(uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((address == null) ? 0 : address.hashCode());
        result = (prime * result) + Arrays.hashCode(major);
        result = (prime * result) + Arrays.hashCode(minor);
        result = (prime * result) + Arrays.hashCode(uuid);
        return result;
    }

    @Override
    public final String toString() {
        // Each byte becomes two lowercase hex digits, high nibble first; for example, 0xAB has the
        // value 171 and yields "a" for 10 and "b" for 11.
        char[] uuidHex = new char[uuid.length * 2];
        for (int i = 0; i < uuid.length; i++) {
            int value = uuid[i] & 0xff;
            uuidHex[i * 2] = Character.forDigit(value >>> 4, 16);
            uuidHex[i * 2 + 1] = Character.forDigit(value & 0x0f, 16);
        }
        // ByteBuffer reads big-endian signed shorts, which are masked so that major and minor
        // print as unsigned values.
        return "device=" + address + " uuid=" + new String(uuidHex) + " major=" + (ByteBuffer.wrap(major).getShort() & 0xffff) + " minor=" + (ByteBuffer.wrap(minor).getShort() & 0xffff) +
                " txCalibratedPower=" + txPower + " distance= "+ distance + "m";
    }
}
