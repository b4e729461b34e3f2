/*
 * Maps a vehicle type name to a trip coloring by exact, case-sensitive string match. Taxis, buses,
 * suburban trains, light rail, regional trains and long-distance trains each get their own
 * coloring, and any other name gets the default.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeMapper4 implements Resolver
{
    @Override
    public final TripColoringInfo resolve(final String vehicleType, final String lineName) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        // lineName must be non-null but plays no part in the choice.
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        // Names are grouped, so "Ruftaxi" and "Linientaxi" both give TAXI, and "NachtBus" gives
        // BUS like "Bus".
        switch (vehicleType) {
            default: {
                TripColorings.INSTANCE.getClass();
                return TripColorings.DEFAULT;
            }
            case "Anruf-Sammel-Taxi":
            case "Ruftaxi":
            case "Linientaxi": {
                TripColorings.INSTANCE.getClass();
                return TripColorings.TAXI;
            }
            case "SEV-Bus":
            case "Bus":
            case "NachtBus": {
                TripColorings.INSTANCE.getClass();
                return TripColorings.BUS;
            }
            case "S-Bahn": {
                TripColorings.INSTANCE.getClass();
                return TripColorings.SUBURBAN_TRAIN;
            }
            case "Stadtbahn": {
                TripColorings.INSTANCE.getClass();
                return TripColorings.LIGHT_RAIL;
            }
            case "R-Bahn": {
                TripColorings.INSTANCE.getClass();
                return TripColorings.REGIONAL_TRAIN;
            }
            case "IC": {
                TripColorings.INSTANCE.getClass();
                return TripColorings.LONG_DISTANCE_TRAIN;
            }
        }
    }
}
