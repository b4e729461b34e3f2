/*
 * Immutable snapshot of a network timestamp, a system timestamp and an elapsed-realtime reading,
 * together with a trust level. equals compares all four fields. hashCode starts from the network
 * timestamp's hash times 31, folds in the other two values through CommonUtils.combineHash, and
 * adds the trust level's hash last.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeReference {
    public static final Companion Companion = new Companion();
    /**
     * Shared value with all three readings zero and SYSTEM_TIME trust; because equals compares
     * values, other instances built with the same values are equal to it.
     */
    public static final TimeReference EMPTY = new TimeReference(0, 0, 0, TimeTrustLevel.SYSTEM_TIME);
    public final long elapsedRealtime;
    public final long networkTimestamp;
    public final long systemTimestamp;
    public final TimeTrustLevel trustLevel;

    public TimeReference(long networkTimestamp, long systemTimestamp, long elapsedRealtime, TimeTrustLevel timeTrustLevel) {
        // Only trustLevel is null-checked; the three longs accept any value, including zero or
        // negatives.
        Intrinsics.checkNotNullParameter(timeTrustLevel, "trustLevel");
        this.networkTimestamp = networkTimestamp;
        this.systemTimestamp = systemTimestamp;
        this.elapsedRealtime = elapsedRealtime;
        this.trustLevel = timeTrustLevel;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeReference)) {
            return false;
        }
        TimeReference timeReference = (TimeReference) obj;
        if (this.networkTimestamp != timeReference.networkTimestamp || this.systemTimestamp != timeReference.systemTimestamp || this.elapsedRealtime != timeReference.elapsedRealtime || this.trustLevel != timeReference.trustLevel) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: networkTimestamp 2 gives a starting hash of 2 * 31 = 62 before the other fields
        // are combined in.
        int hash = Long.hashCode(this.networkTimestamp) * 31;
        hash = CommonUtils.combineHash(this.systemTimestamp, hash, 31);
        hash = CommonUtils.combineHash(this.elapsedRealtime, hash, 31);
        return this.trustLevel.hashCode() + hash;
    }

    @Override // java.lang.Object
    public String toString() {
        return "TimeReference(networkTimestamp=" + this.networkTimestamp + ", systemTimestamp=" + this.systemTimestamp + ", elapsedRealtime=" + this.elapsedRealtime + ", trustLevel=" + this.trustLevel + ')';
    }

    public static final class Companion {
    }
}
