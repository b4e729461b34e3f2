/*
 * Loading the class sets defaultValue to 0 and builds the prefixed WorkConstraintsTracker log tag,
 * checking that it is non-null and then discarding it.
 */
package app.core;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class WorkConstraintsTrackerConstants {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("WorkConstraintsTracker"), "tagWithPrefix(\"WorkConstraintsTracker\")");
    }
}
