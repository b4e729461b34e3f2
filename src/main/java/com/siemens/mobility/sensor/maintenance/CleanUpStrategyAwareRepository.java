/*
 * Contract for a repository that suspends while cleaning up its data relative to a given Instant.
 */
package com.siemens.mobility.sensor.maintenance;

import androidx.annotation.Keep;

import kotlin.coroutines.Continuation;

import java.time.Instant;

@Keep
public interface CleanUpStrategyAwareRepository {
    Object cleanUp(Instant instant, Continuation continuation);
}
