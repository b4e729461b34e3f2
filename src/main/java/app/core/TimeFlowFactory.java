package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFlowFactory {
    public static final EmitterSource create(TimeProvider timeProvider, TimeTrustLevel bootState) {
        // timeProvider must be non-null; bootState is passed on unchecked.
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        return CompletableBuilder.create(Dispatchers.b, new TimeFlowBody(timeProvider, bootState, null));
    }
}
