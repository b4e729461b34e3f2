/*
 * Immutable per-beacon result holding its id, SignalQuality, rssi, txPower and lastSeen, all set
 * once in the constructor.
 */
package app.core;

public final class BeaconResult {
    public final String id;
    public final SignalQuality signal;
    public final int rssi;
    public final byte txPower;
    public final long lastSeen;

    public BeaconResult(String id, SignalQuality signal, int rssi, byte txPower, long lastSeen) {
        this.id = id;
        this.signal = signal;
        this.rssi = rssi;
        this.txPower = txPower;
        this.lastSeen = lastSeen;
    }
}
