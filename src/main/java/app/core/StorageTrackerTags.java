/*
 * Holds DEFAULT_FLAGS, set to 0. The static initializer also builds the WorkManager log tag for
 * StorageNotLowTracker and checks it is non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;

public final class StorageTrackerTags {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("StorageNotLowTracker"), "tagWithPrefix(\"StorageNotLowTracker\")");
    }

}
