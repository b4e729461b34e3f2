/*
 * Detector contract: a detector is started and stopped, and its state is saved by snapshot and
 * brought back by restore, both given a boot time.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import java.time.Instant
import kotlin.reflect.KClass

internal interface MotionDetector {
    fun start(elapsedMillis: Long)

    fun stop()

    fun snapshot(bootTime: Instant): Any

    fun restore(state: Any, bootTime: Instant)

    fun hasRecentObservations(cutoffMillis: Long, recentMillis: Long): Boolean

    fun stateClass(): KClass<*>
}
