/*
 * Retrofit suspend endpoint that POSTs the client versions as the request body to the
 * version-check path and returns the response.
 */
package app.core;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionCheckApi {
    @POST("/v1/travellingusers/version-check")
    Object checkVersion(@Body ClientVersionsDto clientVersionsDto, Continuation<? super VersionCheckResponse> continuation);
}
