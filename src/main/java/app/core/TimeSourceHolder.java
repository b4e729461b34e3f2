/*
 * Holds a TimeProvider, rejecting a null argument at construction through Kotlin's parameter
 * check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSourceHolder {
  public final TimeProvider timeSource;

  public TimeSourceHolder(TimeProvider timeProvider) {
    Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
    this.timeSource = timeProvider;
  }
}
