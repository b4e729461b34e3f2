/*
 * Holds one trip as a serializable value made of a transport type, a line name and a list of
 * stops, with value-based equality, hashing and a readable string form.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A trip with its means of transport, line name and stops.
 */
public final class BestPriceTrip implements Serializable {

    public final String meansOfTransport;
    public final String lineName;
    public final List<BestPriceTripStop> tripStops;

    /**
     * Both strings are rejected when null, but the stop list is stored as passed, with no copy and
     * no null check, so later changes to that list show through this object.
     */
    public BestPriceTrip(String meansOfTransport, String lineName, ArrayList tripStops) {
        Intrinsics.checkNotNullParameter(meansOfTransport, "meansOfTransport");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        this.meansOfTransport = meansOfTransport;
        this.lineName = lineName;
        this.tripStops = tripStops;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestPriceTrip)) {
            return false;
        }
        BestPriceTrip bestPriceTrip = (BestPriceTrip) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the stop
        // lists match only when they hold equal stops in the same order.
        return Intrinsics.areEqual(this.meansOfTransport, bestPriceTrip.meansOfTransport) && Intrinsics.areEqual(this.lineName, bestPriceTrip.lineName) && Intrinsics.areEqual(this.tripStops, bestPriceTrip.tripStops);
    }

    @Override
    public final int hashCode() {
        // Mixes meansOfTransport times 31 with lineName through HashCombiner, then adds the stop
        // list hash, so every field compared by equals feeds the hash.
        return this.tripStops.hashCode() + HashCombiner.hashString(this.lineName, this.meansOfTransport.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendList(new StringBuilder("BestPriceTrip(meansOfTransport=").append(this.meansOfTransport).append(", lineName=").append(this.lineName).append(", tripStops="), this.tripStops, ")");
    }

}
