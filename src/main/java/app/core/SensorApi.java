package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method is a suspending call, taking a Continuation, that posts one payload to the path
 * named in its annotation.
 */
public interface SensorApi {

    @PostEndpoint("/v1/sensor/ibeacon")
    Object postIbeacon(@ParamMarker DetectionStreamDto beacon, Continuation<? super Unit> continuation);

    @PostEndpoint("/v1/sensor/bibo-beacon")
    Object postBiboBeacon(@ParamMarker BiboBeaconRequest biboBeacon, Continuation<? super Unit> continuation);

    @PostEndpoint("/v1/sensor/geomobile")
    Object postGeomobile(@ParamMarker GeoPositionUploadDto geomobile, Continuation<? super Unit> continuation);

    @PostEndpoint("/v1/sensor/key-value")
    Object postKeyValue(@ParamMarker KeyValueUploadRequest keyValue, Continuation<? super Unit> cont);
}
