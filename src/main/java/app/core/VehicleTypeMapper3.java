package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps vehicle-type labels to trip coloring presets.
 */
public final class VehicleTypeMapper3 implements TicketStore2 {
    @Override
    public final TripColoringInfo resolve(String vehicleType, String lineName) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        // Labels must match exactly, including case, spacing and punctuation, and any other label
        // gives OTHER. Several labels share a preset: Stadtbahn and U-Bahn both give SUBWAY, and
        // plain Zug gives REGIONAL_TRAIN.
        switch (vehicleType) {
            case "S-Bahn":
                return TripColoringPresets.SUBURBAN_TRAIN;
            case "Schiff":
                return TripColoringPresets.FERRY;
            case "U-Bahn":
                return TripColoringPresets.SUBWAY;
            case "Bürgerbus":
                return TripColoringPresets.BUS;
            case "Stadtbahn":
                return TripColoringPresets.SUBWAY;
            case "Zug (Nahverkehr)":
                return TripColoringPresets.REGIONAL_TRAIN;
            case "Zug (Fernverkehr)":
                return TripColoringPresets.LONG_DISTANCE_TRAIN;
            case "Zug":
                return TripColoringPresets.REGIONAL_TRAIN;
            case "Regionalbus":
                return TripColoringPresets.BUS;
            case "Schnellbus":
                return TripColoringPresets.BUS;
            case "Straßen-/Trambahn":
                return TripColoringPresets.TRAM;
            case "Zug (Fernverkehr mit Zuschlag)":
                return TripColoringPresets.LONG_DISTANCE_TRAIN;
            case "Stadtbus":
                return TripColoringPresets.BUS;
            case "Zug (Fernverkehr mit speziellem Fahrpreis)":
                return TripColoringPresets.LONG_DISTANCE_TRAIN;
            case "AST/Rufbus":
                return TripColoringPresets.ON_DEMAND_BUS;
            default:
                return TripColoringPresets.OTHER;
        }
    }
}
