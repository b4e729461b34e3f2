/*
 * Retrofit interface declaring one suspending POST that sends a LogEntriesDto body to the sensor
 * log path.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SensorLogApi {

    @POST("/v1/sensor/log")
    Object a(@Body LogEntriesDto logEntries, Continuation<? super Unit> continuation);
}
