/*
 * Wraps one TimeProvider in a final field, rejecting null at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeProviderHolder {
    public final TimeProvider timeProvider;

    public TimeProviderHolder(TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.timeProvider = timeProvider;
    }
}
