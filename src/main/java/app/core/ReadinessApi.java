package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls: each takes a Continuation last and returns Object.
 */
public interface ReadinessApi {

    /**
     * The travel mode is fixed in the path, so callers cannot pick another.
     */
    @vn3("/v1/travellingusers/readyness/verify?travelMode=cibo")
    Object verifyReadiness(Continuation<? super Unit> continuation);

    @oo6("/v1/travellingusers/readyness/begin")
    Object beginReadiness(@df0 ReadinessRequestDto request, Continuation<? super Response<GenericResponseWrapper<TravelReadinessResponseDto>>> continuation);

    @oo6("/v1/travellingusers/readyness/renew")
    Object renewReadiness(@df0 ReadinessRequestDto request, Continuation<? super Response<GenericResponseWrapper<TravelReadinessResponseDto>>> continuation);

    @oo6("/v1/travellingusers/readyness/end")
    Object endReadiness(Continuation<? super Unit> continuation);
}
