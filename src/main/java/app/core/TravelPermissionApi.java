/*
 * Retrofit service whose methods each end with a Continuation, so Kotlin callers use them as
 * suspend functions returning the Continuation's type argument. The paths start with a slash, so
 * they resolve against the base URL's host rather than its path.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Suspending HTTP calls. The ticketId is substituted into the path, and both POSTs send a
 * TripRequestDto body.
 */
public interface TravelPermissionApi {
   @GET("/v2/travelpermission/metadata")
   Object getTravelPermissionMetadata(Continuation<? super List<TripDataResponse>> continuation);

   @GET("/v2/travelpermission/ticket/{ticketId}")
   Object getTicketTravelPermission(@Path("ticketId") String ticketId, Continuation<? super BestPriceTicketContent2> continuation);

   @POST("/v1/trips-adapter/fis/trip-data")
   Object postFisTripData(@Body TripRequestDto request, Continuation<? super TripDataResponse> continuation);

   @POST("/v1/optimize/journey")
   Object postOptimizeJourney(@Body TripRequestDto request, Continuation<? super PriceDto> continuation);
}
