/*
 * Picks the trip coloring from a vehicle type string by matching fixed labels to TripColorings
 * constants. lineName must be non-null but does not affect the result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeMapper implements Resolver {
    @Override // app.core.Resolver
    public final TripColoringInfo resolve(String vehicleType, String lineName) {
        TripColoringInfo tripColoringInfo;
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        // Matching is exact and case-sensitive, and any type not listed falls back to
        // TripColorings.DEFAULT. The three bus labels share BUS, so "RufBus" gives BUS.
        switch (vehicleType) {
            case "Bahn":
                // Reading TripColorings.INSTANCE makes sure the class is loaded before its
                // constant is read.
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.TRAIN;
                break;
            case "Faehre":
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.FERRY;
                break;
            case "Linientaxi":
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.TAXI;
                break;
            case "RegionalBus":
            case "StadtBus":
            case "RufBus":
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.BUS;
                break;
            case "S-Bahn":
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.SUBURBAN_TRAIN;
                break;
            case "Stra\u00dfenbahn":
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.TRAM;
                break;
            default:
                TripColorings.INSTANCE.getClass();
                tripColoringInfo = TripColorings.DEFAULT;
                break;
        }
        return tripColoringInfo;
    }
}
