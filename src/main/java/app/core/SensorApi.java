/*
 * Retrofit service declaring four POST endpoints under /v1/sensor, each sending its DTO as the
 * request body. The Continuation parameter makes each one a suspend call that completes with Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SensorApi {

    @POST("/v1/sensor/ibeacon")
    Object postIbeacon(@Body DetectionStreamDto beacon, Continuation<? super Unit> continuation);

    @POST("/v1/sensor/bibo-beacon")
    Object postBiboBeacon(@Body BiboBeaconRequest biboBeacon, Continuation<? super Unit> continuation);

    @POST("/v1/sensor/geomobile")
    Object postGeomobile(@Body GeoPositionUploadDto geomobile, Continuation<? super Unit> continuation);

    @POST("/v1/sensor/key-value")
    Object postKeyValue(@Body KeyValueUploadDto keyValue, Continuation<? super Unit> cont);
}
