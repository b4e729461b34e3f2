/*
 * Retrofit interface for stop-area endpoints: one streams the full list as a raw body, and the
 * other queries stop areas around a coordinate.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import java.time.Instant;
import java.util.List;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface StopAreaApi {

    /**
     * Streaming leaves the body unbuffered. The caller's entity tag in If-None-Match lets the
     * server answer 304 when nothing has changed.
     */
    @Streaming
    @GET("/v1/serviceinfrastructure/stopAreas")
    Object fetchStopAreas(@Header("If-None-Match") String str, Continuation<? super Response<ResponseBody>> callback);

    /**
     * Stop areas within distance of the anchor latitude and longitude, valid at the given instant.
     */
    @GET("/v1/serviceinfrastructure/stopAreas/range")
    Observable<List<StopArea>> fetchStopAreasInRange(@Query("at") Instant instant, @Query("anchorlat") double d, @Query("anchorlon") double d2, @Query("distance") int i);
}
