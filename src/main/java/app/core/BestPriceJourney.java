/*
 * Value holding the trips of a best-price journey and an optional ticket, with equality, hashing
 * and toString over both fields; it is Serializable so it can be passed whole.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BestPriceJourney implements Serializable {
    public final List<BestPriceTrip> trips;
    public final Ticket ticket;

    public BestPriceJourney(ArrayList trips, Ticket ticket) {
        this.trips = trips;
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestPriceJourney)) {
            return false;
        }
        BestPriceJourney bestPriceJourney = (BestPriceJourney) obj;
        if (Intrinsics.areEqual(this.trips, bestPriceJourney.trips) && Intrinsics.areEqual(this.ticket, bestPriceJourney.ticket)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // trips must be non-null here, while a null ticket adds 0; e.g. a trips hash of 7 and no
        // ticket give 7 * 31 + 0 = 217.
        int hashCode = this.trips.hashCode() * 31;
        Ticket ticket = this.ticket;
        return hashCode + (ticket == null ? 0 : ticket.hashCode());
    }

    @Override
    public final String toString() {
        return "BestPriceJourney(trips=" + this.trips + ", ticket=" + this.ticket + ")";
    }
}
