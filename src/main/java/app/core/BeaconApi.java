/*
 * Declares a Retrofit GET of /v1/fielddevices/beacons that sends and accepts JSON and passes an
 * ETag in If-None-Match. It hands back the raw Response inside an RxJava Single, so the caller can
 * read the status code.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.transportation.dto.FieldDeviceBeaconWrapperDto;
import io.reactivex.rxjava3.core.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface BeaconApi {

    @Headers({
            "Content-Type: application/json;charset=utf-8",
            "Accept: application/json"
    })
    @GET("/v1/fielddevices/beacons")
    public Single<Response<GenericResponseWrapper<FieldDeviceBeaconWrapperDto>>> getBeacons(@Header("If-None-Match") String etag);
}
