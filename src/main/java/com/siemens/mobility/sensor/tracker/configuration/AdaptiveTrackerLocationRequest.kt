/*
 * Holds mutable settings for a location request (priority, interval, fastest interval, smallest
 * displacement and max wait) and prints them in a readable form.
 */
package com.siemens.mobility.sensor.tracker.configuration

import com.google.android.gms.location.LocationRequest
import kotlin.math.abs

data class AdaptiveTrackerLocationRequest(
    var priority: Int,
    var interval: Long,
    var fastest: Long,
    var smallestDisplacement: Float,
    var maxWaitTime: Long = 0L
) {
    /**
     * Matches on the absolute value, so a negated priority constant gets the same label; any other
     * value prints as UNDEFINED.
     */
    private fun toShortSting(priority: Int) = when (abs(priority)) {
        LocationRequest.PRIORITY_NO_POWER -> "NO_POWER"
        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY -> "BALANCED_POWER"
        LocationRequest.PRIORITY_HIGH_ACCURACY -> "HIGH_ACCURACY"
        LocationRequest.PRIORITY_LOW_POWER -> "LOW_POWER"
        else -> "UNDEFINED"
    }

    override fun toString(): String {
        return "Adaptive LocationRequest(priority=${toShortSting(priority)},interval=$interval,fastest=$fastest,smallest=$smallestDisplacement,maxWait=$maxWaitTime)"
    }
}
