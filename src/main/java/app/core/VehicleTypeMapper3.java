/*
 * Maps a vehicle-type label to a trip coloring by exact, case-sensitive string match, falling back
 * to OTHER for any label it does not list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeMapper3 implements Resolver {
    @Override
    public final TripColoringInfo resolve(String vehicleType, String lineName) {
        // Both arguments must be non-null; a null throws before any matching happens.
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        // Several labels share one coloring: Stadtbahn and U-Bahn both give SUBWAY, and every bus
        // label except AST/Rufbus gives BUS. Spelling must match exactly, including umlauts and ß.
        switch (vehicleType) {
            case "S-Bahn":
                return TripColorings.SUBURBAN_TRAIN;
            case "Schiff":
                return TripColorings.FERRY;
            case "U-Bahn":
                return TripColorings.SUBWAY;
            case "Bürgerbus":
                return TripColorings.BUS;
            case "Stadtbahn":
                return TripColorings.SUBWAY;
            case "Zug (Nahverkehr)":
                return TripColorings.REGIONAL_TRAIN;
            case "Zug (Fernverkehr)":
                return TripColorings.LONG_DISTANCE_TRAIN;
            case "Zug":
                return TripColorings.REGIONAL_TRAIN;
            case "Regionalbus":
                return TripColorings.BUS;
            case "Schnellbus":
                return TripColorings.BUS;
            case "Straßen-/Trambahn":
                return TripColorings.TRAM;
            case "Zug (Fernverkehr mit Zuschlag)":
                return TripColorings.LONG_DISTANCE_TRAIN;
            case "Stadtbus":
                return TripColorings.BUS;
            case "Zug (Fernverkehr mit speziellem Fahrpreis)":
                return TripColorings.LONG_DISTANCE_TRAIN;
            case "AST/Rufbus":
                return TripColorings.ON_DEMAND_BUS;
            // Any label not listed above, such as a trimmed or translated variant, lands here.
            default:
                return TripColorings.OTHER;
        }
    }
}
