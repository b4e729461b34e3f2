/*
 * Finds check-out coordinates as a suspendable step that can resume after each wait. Unless
 * onlyOwnLocationUpdated is set, it first tries a position stored for the current recording.
 * Otherwise it waits up to a configured timeout for the first accurate enough location update, and
 * falls back to the last known location if none arrives.
 */
package app.core;

import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

final class CheckOutLocationFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super GeoCoordinates>, Object> {
    public final GetCheckOutLocationUsecase usecase;
    public final boolean onlyOwnLocationUpdated;
    /**
     * Resume point: 0 is the start, 1 resumes after the timed wait for an accurate update, and 2
     * resumes after the last-location request.
     */
    public int label;

    public CheckOutLocationFetcher(GetCheckOutLocationUsecase usecase, boolean onlyOwnLocationUpdated, Continuation<? super CheckOutLocationFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.usecase = usecase;
        this.onlyOwnLocationUpdated = onlyOwnLocationUpdated;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckOutLocationFetcher(usecase, onlyOwnLocationUpdated, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super GeoCoordinates> continuation) {
        return ((CheckOutLocationFetcher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        GetCheckOutLocationUsecase usecase = this.usecase;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (!onlyOwnLocationUpdated) {
                    CheckInInformation checkInInformation = usecase.checkInInformationRepository.getClock();
                    if (checkInInformation != null) {
                        // The stored position is looked up by recording id and by the since time
                        // of the upload inhibitor's state; a hit returns at once without asking
                        // for a location.
                        GeoPosition position = usecase.geoPositionRepository.findByKeyAndDate(checkInInformation.recordingId, usecase.uploadInhibitor.resolveState().since);
                        if (position != null) {
                            return new GeoCoordinates(position.latitude, position.longitude);
                        }
                    }
                }
                usecase.eventLogger.logRequestingPosition();
                // A negative accuracy setting turns off the accuracy check in the filter below.
                int minAccuracy = usecase.config.readConfigParameter(BeOutConfig2.checkOutLocationAccuracy).intValue();
                // The setting is read as seconds; for example, 30 becomes 30000 ms.
                long timeoutMillis = usecase.config.readConfigParameter(BeOutConfig2.checkOutLocationTimeout).intValue() * 1000L;
                Flow<GeoLocation> locations = FlowKt.map(usecase.locationService.observeLocationUpdates(1000L), (sample, continuation) -> GetCheckOutLocationUsecase.applyConfiguredRadius(usecase, toGeoLocation(sample)));
                // Example: with minAccuracy 50, a fix with accuracy 30 passes, one with 80 fails,
                // and one without an accuracy fails; with -1 every fix passes.
                Function2<GeoLocation, Continuation<? super Boolean>, Object> accurate = (location, continuation) -> minAccuracy < 0 || location.accuracy != null && location.accuracy <= minAccuracy;
                label = 1;
                // label is set before the call so that a later resume continues at case 1;
                // withTimeoutOrNull yields null when no accurate fix arrives within timeoutMillis.
                result = TimeoutKt.withTimeoutOrNull(timeoutMillis, (scope, continuation) -> FlowKt.first(locations, accurate, continuation), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return lastLocation((LocationSample) result);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A non-null result is the accurate fix from the timed wait; null means the wait timed
        // out.
        if (result != null) {
            return GeoCoordinates.Companion.fromLocation((GeoLocation) result);
        }
        // The fallback after a timeout is the last known location, resuming at case 2 if the call
        // suspends.
        label = 2;
        result = usecase.locationService.getLastLocation(this);
        if (result == suspended) {
            return suspended;
        }
        return lastLocation((LocationSample) result);
    }

    public static GeoLocation toGeoLocation(LocationSample sample) {
        return new GeoLocation(sample.getTimestamp(), sample.getLatitude(), sample.getLongitude(), sample.getAccuracy(), sample.getAltitude(), sample.getSpeed(), sample.getProvider(), sample.isMock());
    }

    public static GeoCoordinates lastLocation(LocationSample sample) {
        if (sample == null) {
            // Without a last location there are no coordinates at all, so the caller gets a
            // NoSuchElementException.
            throw new NoSuchElementException("no last location");
        }
        return new GeoCoordinates(sample.getLatitude(), sample.getLongitude());
    }
}
