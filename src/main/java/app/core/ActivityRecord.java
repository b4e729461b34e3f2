/*
 * Holds one immutable, timestamped reading of eight integer activity values and gives it value
 * semantics. equals, hashCode and toString all cover the timestamp and every count, so two records
 * with the same timestamp and counts are interchangeable as map keys or set members.
 */
package app.core;

public final class ActivityRecord {
    /**
     * Compared first in equals, and its hash seeds hashCode.
     */
    public final long timestamp;
    public final int still;
    public final int tilting;
    public final int onFoot;
    public final int walking;
    public final int onBicycle;
    public final int running;
    public final int inVehicle;
    public final int unknown;

    public ActivityRecord(long timestamp, int still, int tilting, int onFoot, int walking, int onBicycle, int running, int inVehicle, int unknown) {
        this.timestamp = timestamp;
        this.still = still;
        this.tilting = tilting;
        this.onFoot = onFoot;
        this.walking = walking;
        this.onBicycle = onBicycle;
        this.running = running;
        this.inVehicle = inVehicle;
        this.unknown = unknown;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; null or any other type fails the instanceof
        // check and returns false.
        if (this == other) return true;
        if (!(other instanceof ActivityRecord)) return false;

        ActivityRecord o = (ActivityRecord) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.timestamp != o.timestamp) return false;
        if (this.still != o.still) return false;
        if (this.tilting != o.tilting) return false;
        if (this.onFoot != o.onFoot) return false;
        if (this.walking != o.walking) return false;
        if (this.onBicycle != o.onBicycle) return false;
        if (this.running != o.running) return false;
        if (this.inVehicle != o.inVehicle) return false;
        return this.unknown == o.unknown;
    }

    @Override
    public final int hashCode() {
        // The timestamp's hash is multiplied by 31 before still is folded in. Each later count is
        // threaded through TextInputHelper.hashInt together with the running hash. unknown's hash
        // is added last, with no multiplier.
        int hash = Long.hashCode(timestamp);
        hash = TextInputHelper.hashInt(still, hash * 31, 31);
        hash = TextInputHelper.hashInt(tilting, hash, 31);
        hash = TextInputHelper.hashInt(onFoot, hash, 31);
        hash = TextInputHelper.hashInt(walking, hash, 31);
        hash = TextInputHelper.hashInt(onBicycle, hash, 31);
        hash = TextInputHelper.hashInt(running, hash, 31);
        hash = TextInputHelper.hashInt(inVehicle, hash, 31);
        return Integer.hashCode(unknown) + hash;
    }

    @Override
    public final String toString() {
        // The text starts with "Activity(" rather than the class name and lists every field as
        // name=value in declaration order, e.g. "Activity(timestamp=5, still=1, …, unknown=0)".
        StringBuilder sb = new StringBuilder("Activity(timestamp=");
        sb.append(timestamp);
        sb.append(", still=");
        sb.append(still);
        sb.append(", tilting=");
        sb.append(tilting);
        sb.append(", onFoot=");
        sb.append(onFoot);
        sb.append(", walking=");
        sb.append(walking);
        sb.append(", onBicycle=");
        sb.append(onBicycle);
        sb.append(", running=");
        sb.append(running);
        sb.append(", inVehicle=");
        sb.append(inVehicle);
        sb.append(", unknown=");
        sb.append(unknown);
        sb.append(")");
        return sb.toString();
    }
}
