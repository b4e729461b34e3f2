package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class TimeUnitLabels {
    // Milliseconds per unit, each paired with its label resource.
    public static final List<KeyValuePair<Integer, Integer>> timeUnits;

    static {
        new TimeUnitLabels();
        // Largest unit first: 86,400,000 = 24 × 3,600,000, and 3,600,000 = 60 × 60,000.
        timeUnits = ListBuilders.listOf(new KeyValuePair[]{new KeyValuePair(86400000, R.string.eos_cibo__timeunit_days), new KeyValuePair(3600000, R.string.eos_cibo__timeunit_hours), new KeyValuePair(60000, R.string.eos_cibo__timeunit_minutes)});
    }
}
