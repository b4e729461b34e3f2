package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a time-sync error for a tracking update. It logs the error with the update's
 * coordinates, then returns the deactivating state when useFallback is set, else the standby state.
 */
final class TimeSyncMapper<T, R> implements io.reactivex.rxjava3.functions.Function {
    public final boolean useFallback;
    public final TrackingState trackingState;

    public TimeSyncMapper(TrackingState trackingState, boolean useFallback) {
        this.trackingState = trackingState;
        this.useFallback = useFallback;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingState.LocationResult update = (TrackingState.LocationResult) obj;
        Intrinsics.checkNotNullParameter(update, "geoCoordinates");
        TrackingState trackingState = this.trackingState;
        trackingState.checkInAndOutService.sendRequest(ActionName.TIMESYNC_ERROR, null, update.coordinates);
        return trackingState.nextState(this.useFallback);
    }
}
