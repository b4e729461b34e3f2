/*
 * Rx mapping step that, once a location fix arrives, records a scheduled be-out check-out with the
 * detection's final timestamp and the fix's coordinates, logs it, and continues with the tracking
 * state's next state for the given resume mode.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

final class FinalBeOutMapper<T, R> implements io.reactivex.rxjava3.functions.Function {
    public final TrackingState coordinator;
    public final BeOutDetector2.DetectionResult event;
    public final boolean resumeMode;

    public FinalBeOutMapper(TrackingState trackingState, BeOutDetector2.DetectionResult detectionResult, boolean z) {
        this.coordinator = trackingState;
        this.event = detectionResult;
        this.resumeMode = z;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingState.LocationResult locationFix = (TrackingState.LocationResult) obj;
        Intrinsics.checkNotNullParameter(locationFix, "geoCoordinates");
        TrackingState trackingState = this.coordinator;
        // The check-out parameters are set on the service before nextState is called.
        trackingState.checkInAndOutService.setListener(new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, this.event.finalBeOutTimestamp, locationFix.coordinates));
        trackingState.eventLogger.log(LogLevel.INFO, "FinalBeOut", "Final be-out detected during resume.");
        return trackingState.nextState(this.resumeMode);
    }
}
