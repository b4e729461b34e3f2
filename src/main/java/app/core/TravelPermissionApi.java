package app.core;

import de.rendavia.xixo.sdk.bestprice.api.BestPriceJourneyDto;
import de.rendavia.xixo.sdk.bestprice.api.BestPriceTicketMetadataDto;
import java.util.List;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Suspending HTTP calls. The ticketId is substituted into the path, and both POSTs send a
 * BestPriceJourneyDto body.
 */
public interface TravelPermissionApi {
   @GET("/v2/travelpermission/metadata")
   Object getTravelPermissionMetadata(Continuation<? super List<BestPriceTicketMetadataDto>> continuation);

   @GET("/v2/travelpermission/ticket/{ticketId}")
   Object getTicketTravelPermission(@Path("ticketId") String ticketId, Continuation<? super BestPriceTicketContent2> continuation);

   @POST("/v1/trips-adapter/fis/trip-data")
   Object postFisTripData(@Body BestPriceJourneyDto request, Continuation<? super BestPriceTicketMetadataDto> continuation);

   @POST("/v1/optimize/journey")
   Object postOptimizeJourney(@Body BestPriceJourneyDto request, Continuation<? super PriceDto> continuation);
}
