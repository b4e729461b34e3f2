/*
 * Immutable snapshot of battery level, charging state and power-save mode, with equality, hashing
 * and a readable string all based on the same three fields.
 */
package app.core;

public final class PowerManagerStatus {
    public final boolean isPowerSaveMode;
    public final int batteryLevel;
    public final boolean isCharging;

    /**
     * The constructor takes batteryLevel first, which differs from the order of the field
     * declarations and of toString, so positional callers must follow this order.
     */
    public PowerManagerStatus(int batteryLevel, boolean isPowerSaveMode, boolean isCharging) {
        this.isPowerSaveMode = isPowerSaveMode;
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PowerManagerStatus(");
        sb.append("isPowerSaveMode=").append(this.isPowerSaveMode).append(", ");
        sb.append("batteryLevel=").append(this.batteryLevel).append(", ");
        sb.append("isCharging=").append(this.isCharging);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PowerManagerStatus)) return false;
        final PowerManagerStatus it = (PowerManagerStatus)other;
        if (this.isPowerSaveMode != it.isPowerSaveMode) return false;
        if (this.batteryLevel != it.batteryLevel) return false;
        if (this.isCharging != it.isCharging) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier hash over exactly the fields equals compares, so equal statuses
        // always hash alike, and each boolean contributes 1 or 0. Example: (true, 50, false) gives
        // (1*31+50)*31+0 = 2511.
        int result = this.isPowerSaveMode ? 1 : 0;
        result = result * 31 + Integer.hashCode(this.batteryLevel);
        result = result * 31 + (this.isCharging ? 1 : 0);
        return result;
    }
}
