/*
 * Immutable value key pairing two ints, usable in hash-based maps and sets: equality compares both
 * numbers, and the hash is major times 31 plus minor, so (1, 2) hashes to 33 while (2, 1) hashes
 * to 63.
 */
package app.core;

public final class BeaconKey {
    public final int major;
    public final int minor;

    public BeaconKey(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeaconKey)) {
            return false;
        }
        BeaconKey beaconKey = (BeaconKey) other;
        return this.major == beaconKey.major && this.minor == beaconKey.minor;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(this.major) * 31) + Integer.hashCode(this.minor);
    }

    @Override
    public String toString() {
        return "BeaconKey(major=" + this.major + ", minor=" + this.minor + ')';
    }
}
