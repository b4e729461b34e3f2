/*
 * Static holder whose initializer sets defaultIndex to 0 and builds a WorkManager Logger tag from
 * a fixed string, checking the result is non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;

public final class WorkerLogTags {

  public static final int defaultIndex;

  static {
    defaultIndex = 0;
    Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr"), "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
  }
}
