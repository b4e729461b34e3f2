/*
 * A static holder whose class initialization sets INITIAL_VALUE to 0 and builds a prefixed
 * WorkManager log tag, only checking that the tag is not null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;

public final class WorkerTags {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("ConstraintTrkngWrkr"), "tagWithPrefix(\"ConstraintTrkngWrkr\")");
    }
}
