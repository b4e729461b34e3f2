/*
 * Holds a region snapshot and tests whether its dwell threshold has elapsed, posting the elapsed
 * milliseconds to the tracker context asynchronously.
 */
package com.siemens.mobility.sensor.tracker.helper

import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal data class Region(val latitude: Double, val longitude: Double, val accuracy: Float, val radius: Double, val timestamp: Instant) {

    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun didExceedDwellTime(context: AdaptiveTrackerContext, dwellTimeTreshold: Long): Boolean {
        val nowTimestamp = Instant.now()

        // Launched on the Default dispatcher, so this write can complete after the method has
        // already returned.
        coroutineScope.launch {
            context.internalInfo.dwellTimeCurrentRegionInMillis =
                abs(ChronoUnit.MILLIS.between(nowTimestamp, timestamp))
        }

        // With timestamp t and a threshold of 300000, this is true from t+300000 ms onward,
        // inclusive.
        return timestamp.plusMillis(dwellTimeTreshold) <= nowTimestamp
    }

    override fun toString(): String =
        "Region($latitude,$longitude | $radius m, $accuracy m, $timestamp)"
}
