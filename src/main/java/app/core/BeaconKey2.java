/*
 * Value key for one beacon. Two keys are equal when all four fields match, and hashCode mixes the
 * same fields, so keys behave correctly in hash maps and sets.
 */
package app.core;

/**
 * One beacon as the beacon check groups its readings: the UUID halves, major and minor.
 */
public final class BeaconKey2 {
    public final long uuidLow;
    public final long uuidHigh;
    public final int dataMajor;
    public final int dataMinor;

    public BeaconKey2(long uuidLow, long uuidHigh, int dataMajor, int dataMinor) {
        this.uuidLow = uuidLow;
        this.uuidHigh = uuidHigh;
        this.dataMajor = dataMajor;
        this.dataMinor = dataMinor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconKey2)) return false;
        BeaconKey2 that = (BeaconKey2) o;
        return uuidLow == that.uuidLow && uuidHigh == that.uuidHigh && dataMajor == that.dataMajor && dataMinor == that.dataMinor;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31, and int overflow simply wraps. All
        // fields 0 give 0; only dataMinor set to 1 gives 1.
        return ((Long.hashCode(uuidLow) * 31 + Long.hashCode(uuidHigh)) * 31 + dataMajor) * 31 + dataMinor;
    }
}
