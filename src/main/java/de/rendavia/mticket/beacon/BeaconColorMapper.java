package de.rendavia.mticket.beacon;

import android.util.SparseIntArray;

/**
 * The colour that shows a ticket inspection, by the inspection beacon's major; 0 if the major has
 * none.
 */
public final class BeaconColorMapper {
    private static final SparseIntArray COLORS = new SparseIntArray();

    private BeaconColorMapper() {
    }

    public static int getColor(int major) {
        return COLORS.get(major, 0);
    }
}
