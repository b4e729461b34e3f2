/*
 * Chooses a trip coloring from a vehicle type code. Each single-character code is matched first by
 * its hash and then by equals. Any code without a case falls through to the default coloring.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeMapper2 implements Resolver {
    @Override
    public final TripColoringInfo resolve(String vehicleType, String lineName) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        // A one-character string hashes to its character code, so "1" gives 49 and "O" gives 79.
        // The equals check in each case rejects longer strings that happen to share the same hash.
        switch (vehicleType.hashCode()) {
            case 49:
                if (vehicleType.equals("1")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_1_O;
                }
                break;
            // Codes 2 and 3 share one coloring, as do codes 1 and O.
            case 50:
                if (vehicleType.equals("2")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_2_3;
                }
                break;
            case 51:
                if (vehicleType.equals("3")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_2_3;
                }
                break;
            case 52:
                if (vehicleType.equals("4")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_4;
                }
                break;
            case 53:
                if (vehicleType.equals("5")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_5;
                }
                break;
            case 54:
                if (vehicleType.equals("6")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_6;
                }
                break;
            case 55:
                if (vehicleType.equals("7")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_7;
                }
                break;
            // There is no case for 8, so "8" reaches the default below. Any other unmatched code
            // does too, including an empty string, whose hash of 0 has no case.
            case 57:
                if (vehicleType.equals("9")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_9;
                }
                break;
            case 79:
                if (vehicleType.equals("O")) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.COLORING_1_O;
                }
                break;
        }
        TripColorings.INSTANCE.getClass();
        return TripColorings.COLORING_DEFAULT;
    }
}
