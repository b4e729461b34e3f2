/*
 * RxJava mapping function for the error path that ignores the throwable. It returns the tracking
 * state's lastLocation mapped through a TimeSyncMapper built with the same state and the enabled
 * flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

final class FallbackOnError<T, R> implements io.reactivex.rxjava3.functions.Function {
    public final TrackingState trackingState;
    public final boolean enabled;

    public FallbackOnError(TrackingState trackingState, boolean enabled) {
        this.trackingState = trackingState;
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object error) {
        Throwable it = (Throwable) error;
        // Only a null error is rejected here; the error is not used after this check.
        Intrinsics.checkNotNullParameter(it, "it");
        TrackingState trackingState = this.trackingState;
        return trackingState.lastLocation().map(new TimeSyncMapper<>(trackingState, this.enabled));
    }
}
