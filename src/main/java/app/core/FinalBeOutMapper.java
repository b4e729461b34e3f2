package app.core;

import kotlin.jvm.internal.Intrinsics;

final class FinalBeOutMapper<T, R> implements Transformer5 {
    public final TrackingState coordinator;
    public final BeOutDetection.DetectionResult event;
    public final boolean resumeMode;

    public FinalBeOutMapper(TrackingState trackingState, BeOutDetection.DetectionResult detectionResult, boolean z) {
        this.coordinator = trackingState;
        this.event = detectionResult;
        this.resumeMode = z;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingState.LocationFix locationFix = (TrackingState.LocationFix) obj;
        Intrinsics.checkNotNullParameter(locationFix, "geoCoordinates");
        TrackingState trackingState = this.coordinator;
        trackingState.checkOutRelay.accept(new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, this.event.finalBeOutTimestamp, (GeoCoordinates) locationFix.coordinates));
        trackingState.logger.log(LogLevel.INFO, "FinalBeOut", "Final be-out detected during resume.");
        if (this.resumeMode) {
            return trackingState.controller.session.continueTracking();
        }
        return trackingState.controller.session.endTracking();
    }
}
