package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SensorLogApi {

    @PostEndpoint("/v1/sensor/log")
    Object a(@ParamMarker LogEntriesDto logEntries, Continuation<? super Unit> continuation);
}
