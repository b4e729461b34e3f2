/*
 * Builds the next step of a tracking flow as a reactive source, in one of two modes chosen by
 * which constructor is used. Mode 0 reads stored check-in data and then does one of three things:
 * it finishes at once, maps the last location for a final detection, or waits on the time provider
 * and then defers to a mode-1 supplier. Mode 1 branches on connection state and on whether a
 * target action is set.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.rx3.RxCompletableKt;

public final class FlowSupplier implements io.reactivex.rxjava3.functions.Supplier {
    /**
     * Either 0 or 1, fixed by the constructor: the (state, target, deactivate) order gives 1, and
     * the (state, deactivate, target) order gives 0.
     */
    public final int mode;
    public final ActionName target;
    public final TrackingState trackingState;
    public final boolean deactivate;

    public FlowSupplier(TrackingState trackingState, ActionName target, boolean deactivate) {
        this.mode = 1;
        this.trackingState = trackingState;
        this.target = target;
        this.deactivate = deactivate;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        boolean deactivate = this.deactivate;
        ActionName checkOutAction = this.target;
        TrackingState trackingState = this.trackingState;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(trackingState, "");
                CheckInInformation checkInInformation = trackingState.scheduledBeOutDetection.checkInRepository.getLocalStore();
                if (checkInInformation == null) {
                    // Without stored check-in data there is nothing to evaluate, so the next state
                    // is emitted directly.
                    return Single.just(trackingState.nextState(deactivate));
                }
                BeOutDetector2.DetectionResult detectionResult = trackingState.scheduledBeOutDetection.computeDetection(trackingState.timeProvider.now(), checkInInformation.checkInTimeStamp);
                if (detectionResult.exceededFinalBeOut) {
                    return trackingState.lastLocation().map(new FinalBeOutMapper<>(trackingState, detectionResult, deactivate));
                }
                // wait for the system time offset first, then continue
                return RxCompletableKt.rxCompletable(trackingState.computeDispatcher, (scope, continuation) -> trackingState.timeProvider.ensureTrustLevel(TimeTrustLevel.SYSTEM_TIME_OFFSET, continuation))
                        .andThen(Single.defer(new FlowSupplier(trackingState, checkOutAction, deactivate)))
                        .onErrorResumeNext(new FallbackOnError<>(trackingState, deactivate));
            }
            // Handles mode 1; any value other than 0 lands here.
            default: {
                Intrinsics.checkNotNullParameter(trackingState, "");
                if (!trackingState.authService.isConnected()) {
                    return trackingState.lastLocation().map(new GeoCoordinatesMapper<>(trackingState, deactivate));
                }
                if (checkOutAction != null) {
                    // Single.defer creates the next source only on subscription, so LazyProvider
                    // or ServiceSupplier does its work once per subscriber.
                    return Single.defer(new LazyProvider(trackingState, checkOutAction, deactivate));
                }
                return Single.defer(new ServiceSupplier(trackingState, 1));
            }
        }
    }

    public FlowSupplier(TrackingState trackingState, boolean deactivate, ActionName target) {
        this.mode = 0;
        this.trackingState = trackingState;
        this.deactivate = deactivate;
        this.target = target;
    }
}
