/*
 * Holds a required TimeProvider and declares a listener interface that receives time ticks in
 * milliseconds.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSource {
    public final TimeProvider clock;

    public TimeSource(TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.clock = timeProvider;
    }

    public interface Listener {
        void onTimeTick(long timeMillis);
    }
}
