package app.core;

import kotlin.Unit;

public interface SensorLogApi {

    @HttpEndpoint( "/v1/sensor/log" )
    Object a(@ParamMarker LogEntriesDto logEntries, Continuation<? super Unit> continuation);
}
