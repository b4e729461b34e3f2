/*
 * An immutable trip stop value made of an id, a name, a time and a position; equality, hashing and
 * the string form all cover the four fields.
 */
package app.core;

import java.io.Serializable;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class BestPriceTripStop implements Serializable {
    public final String stopId;
    public final String stopName;
    public final Instant stopTime;
    /**
     * Only id, name and time are null-checked. Position may be null.
     */
    public final Position position;

    public BestPriceTripStop(String id, String name, Instant time, Position position) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(time, "time");
        this.stopId = id;
        this.stopName = name;
        this.stopTime = time;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BestPriceTripStop)) {
            return false;
        }
        BestPriceTripStop bestPriceTripStop = (BestPriceTripStop) other;
        if (!Intrinsics.areEqual(this.stopId, bestPriceTripStop.stopId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopName, bestPriceTripStop.stopName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopTime, bestPriceTripStop.stopTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, bestPriceTripStop.position)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the id hash, name and time through TextUtils2 helpers, passing 31 each time, then
        // adds the position hash. A null position contributes 0, so stops without a position still
        // hash.
        int k = TextUtils2.combine(this.stopTime, TextUtils2.combineString(this.stopName, this.stopId.hashCode() * 31, 31), 31);
        return (this.position == null ? 0 : this.position.hashCode()) + k;
    }

    @Override
    public final String toString() {
        return "BestPriceTripStop(id=" + this.stopId + ", name=" + this.stopName + ", time=" + this.stopTime + ", position=" + this.position + ")";
    }
}
