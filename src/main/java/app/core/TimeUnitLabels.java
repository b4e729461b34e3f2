/*
 * Holds a fixed list that pairs unit lengths in milliseconds with string resources for days, hours
 * and minutes.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TimeUnitLabels {
    // Milliseconds per unit, each paired with its label resource.
    public static final List<Pair<Integer, Integer>> timeUnits;

    static {
        new TimeUnitLabels();
        // Ordered largest first: 86400000 = 24 × 3600000, and 3600000 = 60 × 60000.
        timeUnits = CollectionsKt.listOf(new Pair[]{new Pair(86400000, R.string.eos_cibo__timeunit_days), new Pair(3600000, R.string.eos_cibo__timeunit_hours), new Pair(60000, R.string.eos_cibo__timeunit_minutes)});
    }
}
