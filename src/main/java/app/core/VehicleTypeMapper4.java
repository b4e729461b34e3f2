package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeMapper4 implements Resolver
{
    @Override
    public final TripColoringInfo resolve(final String vehicleType, final String lineName) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        // Matching is exact and case-sensitive; any unlisted type falls to DEFAULT. lineName is
        // checked for null but does not affect the colour.
        switch (vehicleType) {
            default: {
                VehicleColors.Companion.getClass();
                return VehicleColors.DEFAULT;
            }
            // All three taxi kinds share TAXI.
            case "Anruf-Sammel-Taxi":
            case "Ruftaxi":
            case "Linientaxi": {
                VehicleColors.Companion.getClass();
                return VehicleColors.TAXI;
            }
            // SEV-Bus and NachtBus share BUS with plain buses.
            case "SEV-Bus":
            case "Bus":
            case "NachtBus": {
                VehicleColors.Companion.getClass();
                return VehicleColors.BUS;
            }
            case "S-Bahn": {
                VehicleColors.Companion.getClass();
                return VehicleColors.SUBURBAN_TRAIN;
            }
            case "Stadtbahn": {
                VehicleColors.Companion.getClass();
                return VehicleColors.LIGHT_RAIL;
            }
            case "R-Bahn": {
                VehicleColors.Companion.getClass();
                return VehicleColors.REGIONAL_TRAIN;
            }
            case "IC": {
                VehicleColors.Companion.getClass();
                return VehicleColors.LONG_DISTANCE_TRAIN;
            }
        }
    }
}
