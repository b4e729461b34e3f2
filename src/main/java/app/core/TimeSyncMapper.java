package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a time-sync error for a tracking update. It logs the error with the update's
 * coordinates, then returns the active state when useFallback is set, else the idle state.
 */
final class TimeSyncMapper<T, R> implements Transformer5 {
    public final boolean useFallback;
    public final TrackingState trackingState;

    public TimeSyncMapper(TrackingState trackingState, boolean useFallback) {
        this.trackingState = trackingState;
        this.useFallback = useFallback;
    }

    @Override
    public final Object apply(Object obj) {
        Object nextState;
        TrackingState.Update update = (TrackingState.Update) obj;
        Intrinsics.checkNotNullParameter(update, "geoCoordinates");
        TrackingState trackingState = this.trackingState;
        trackingState.logger.log(ActionName.TIMESYNC_ERROR, null, (GeoCoordinates) update.coordinates);
        if (this.useFallback) {
            nextState = trackingState.stateContext.stateFactory.activeState();
        } else {
            nextState = trackingState.stateContext.stateFactory.idleState();
        }
        return nextState;
    }
}
