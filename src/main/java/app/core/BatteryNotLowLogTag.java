/*
 * Holds a zero constant and, when the class loads, builds a WorkManager logger tag for the
 * battery-not-low tracker.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;

public final class BatteryNotLowLogTag {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("BatteryNotLowTracker"), "tagWithPrefix(\"BatteryNotLowTracker\")");
    }
}
