/*
 * Contract for a DAO that deletes rows older than a given time and reports an integer count
 * asynchronously.
 */
package com.siemens.mobility.sensor.maintenance;

import androidx.annotation.Keep;

import kotlin.coroutines.Continuation;

@Keep
public interface CleanUpStrategyAwareDao {
    Object deleteOlderThan(long time, Continuation<? super Integer> continuation);
}
