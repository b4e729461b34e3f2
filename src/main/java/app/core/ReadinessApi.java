/*
 * Retrofit service for the travelling-user readiness endpoints, each a suspend-style call that
 * takes a Continuation. Verify uses GET with a fixed travelMode query, while begin, renew and end
 * use POST. Begin and renew send a ReadinessRequestDto and return the whole Response wrapping a
 * TravelReadinessResponseDto.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReadinessApi {

    @GET("/v1/travellingusers/readyness/verify?travelMode=cibo")
    Object verifyReadiness(Continuation<? super Unit> continuation);

    @POST("/v1/travellingusers/readyness/begin")
    Object beginReadiness(@Body ReadinessRequestDto request, Continuation<? super Response<GenericResponseWrapper<TravelReadinessResponseDto>>> continuation);

    @POST("/v1/travellingusers/readyness/renew")
    Object renewReadiness(@Body ReadinessRequestDto request, Continuation<? super Response<GenericResponseWrapper<TravelReadinessResponseDto>>> continuation);

    @POST("/v1/travellingusers/readyness/end")
    Object endReadiness(Continuation<? super Unit> continuation);
}
