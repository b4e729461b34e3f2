/*
 * Maps a vehicle type and a line name to the trip colouring to use. Taxi, ship and bus map
 * directly, trains are told apart by letters in the trimmed line name, and trams by a leading U or
 * by the number after STR checked against two fixed lists. Any other vehicle type gets OTHER.
 */
package app.core;

import com.google.android.gms.common.util.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LineTypeResolver implements Resolver {
    /**
     * Matches STR, one optional whitespace character, then digits, capturing the digits; e.g. "STR
     * 12" and "STR12" both capture 12.
     */
    public final Regex lineNumberPattern = new Regex("STR\\s?(\\d+)");
    /**
     * 12 and 17 also appear in the second list; this list is checked first, so they resolve to
     * TRAM.
     */
    public final int[] specialTramLines = {12, 16, 17, 18, 19, 20, 21, 23, 25, 27, 28, 29, 37};
    public final int[] regularTramLines = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17};

    @Override
    public final TripColoringInfo resolve(String vehicleType, String lineName) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        String trimmedName = StringsKt.trim(lineName).toString();
        switch (vehicleType) {
            case "TAXI":
                TripColorings.INSTANCE.getClass();
                return TripColorings.TAXI;
            case "SHIP":
                TripColorings.INSTANCE.getClass();
                return TripColorings.SHIP;
            case "TRAIN":
                // Case-sensitive checks in this order: any S wins over U, so "S1" gives S_BAHN,
                // "U6" gives UNDERGROUND, "ICE 5" gives IC because it holds neither letter, and
                // "RE 4" falls through to REGIONAL.
                if (StringsKt.contains(trimmedName, 'S', false)) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.S_BAHN;
                } else if (StringsKt.contains(trimmedName, 'U', false)) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.UNDERGROUND;
                } else if (StringsKt.startsWith(trimmedName, "IC", false)) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.IC;
                } else {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.REGIONAL;
                }
            case "BUS":
                TripColorings.INSTANCE.getClass();
                return TripColorings.BUS;
            case "TRAM":
                if (StringsKt.startsWith(trimmedName, "U", false)) {
                    TripColorings.INSTANCE.getClass();
                    return TripColorings.UNDERGROUND;
                }
                // the tram line number decides between tram and underground colouring
                MatchResult match = this.lineNumberPattern.find(trimmedName, 0);
                if (match != null) {
                    MatchGroupCollection matchGroups = match.getGroups();
                    MatchGroup group = matchGroups != null ? matchGroups.get(1) : null;
                    if (!(group == null || group.getValue() == null)) {
                        // A digit run too large for an int makes Integer.parseInt throw
                        // NumberFormatException.
                        int parseInt = Integer.parseInt(group.getValue());
                        if (ArrayUtils.contains(this.specialTramLines, parseInt)) {
                            TripColorings.INSTANCE.getClass();
                            return TripColorings.TRAM;
                        } else if (ArrayUtils.contains(this.regularTramLines, parseInt)) {
                            TripColorings.INSTANCE.getClass();
                            return TripColorings.UNDERGROUND;
                        } else {
                            TripColorings.INSTANCE.getClass();
                            return TripColorings.TRAM;
                        }
                    }
                }
                TripColorings.INSTANCE.getClass();
                return TripColorings.TRAM;
        }
        TripColorings.INSTANCE.getClass();
        return TripColorings.OTHER;
    }
}
