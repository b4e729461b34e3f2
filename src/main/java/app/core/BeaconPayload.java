/*
 * Immutable holder of a beacon's major, minor and txPower values, using the short and byte types.
 */
package app.core;

public final class BeaconPayload {
    public final short major;
    public final short minor;
    public final byte txPower;

    public BeaconPayload(short major, short minor, byte txPower) {
        this.major = major;
        this.minor = minor;
        this.txPower = txPower;
    }
}
