/*
 * Base class for tracker states that routes incoming data points to location or activity hooks and
 * records entry and exit timing in the shared context. processDataPoint is synchronized and blocks
 * until the suspend hook returns, so one state instance handles data points one at a time. enter
 * stores the entry instant and reports the new state, and leave reports how long the state lasted;
 * both do their reporting in background coroutines. Subclasses supply trackingState, which also
 * serves as the state's name and fills in a missing measurement method.
 */
package com.siemens.mobility.sensor.tracker.statemachine.states

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.tracker.enums.TrackingState
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

abstract class AbstractAdaptiveTrackerState (
    private val context: AdaptiveTrackerContext,
    val factory: AdaptiveTrackerStateFactory
) : AdaptiveTrackerState, CoroutineScope {

    // A fresh job is created on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Default

    /**
     * This is null until enter runs, and leave then reports a duration of 0 ms.
     */
    var entered: Instant? = null

    abstract val trackingState: TrackingState
    internal open suspend fun onLocationUpdateReceived(location: Location) {
        // A location that already carries a measurement method keeps it. Overrides that skip the
        // super call leave a missing method unset.
        location.measurementMethod = location.measurementMethod ?: trackingState.toMeasurementCode()
    }
    internal open suspend fun onActivityDetected(activity: Activity) {}

    override fun enter(entered: Instant) {
        Timber.d("Entered '$this' at $entered")
        this.entered = entered
        // Each launch gets its own SupervisorJob on Dispatchers.Default, so the enter and leave
        // updates are not tied together and may run in either order.
        launch {
            context.internalInfo.newStateEnteredPair = Pair(trackingState, entered)
        }
    }

    override fun leave() {
        launch {
            // abs makes the argument order irrelevant. For example, entering 1500 ms ago gives
            // between(now, entered) = -1500, which is reported as 1500.
            val durationMillis = entered?.let { abs(ChronoUnit.MILLIS.between(Instant.now(), it)) } ?: 0L
            context.internalInfo.oldStateEnteredPair = Pair(trackingState, durationMillis)
        }
    }

    @Synchronized
    override fun processDataPoint(dataPoint: DataPoint) {
        // runBlocking lets this non-suspend entry point call the suspend hooks, and it holds both
        // the caller's thread and the lock until the hook finishes.
        runBlocking {
            when (dataPoint) {
                is Location -> onLocationUpdateReceived(dataPoint)
                is Activity -> onActivityDetected(dataPoint)
                else -> {
                    Timber.w("$dataPoint not considered by adaptive tracker!")
                }
            }
        }
    }

    /**
     * The enter log line uses this, so it prints the state's id.
     */
    override fun toString() = trackingState.id
}
