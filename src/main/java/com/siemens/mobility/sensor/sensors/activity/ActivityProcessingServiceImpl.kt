/*
 * Classifies detected activities: one check counts walking, on-foot and running as being on foot,
 * and another decides from an activity list, mainly its first entry, whether the user is probably
 * in a vehicle.
 */
package com.siemens.mobility.sensor.sensors.activity

import com.google.android.gms.location.DetectedActivity

internal class ActivityProcessingServiceImpl : ActivityProcessingService {

    override fun isOnFoot(detectedActivity: DetectedActivity): Boolean =
        when (detectedActivity.type) {
            DetectedActivity.WALKING,
            DetectedActivity.ON_FOOT,
            DetectedActivity.RUNNING,
            -> true
            else -> false
        }

    override fun isProbablyInVehicle(activities: List<DetectedActivity>): Boolean {
        // The list must not be empty. Example: [UNKNOWN, IN_VEHICLE 60, STILL 60] gives false
        // because the third entry ties the second.
        return when (activities[0].type) {
            DetectedActivity.UNKNOWN -> {
                // Fall back to the second activity, unless a third one is at least as confident
                if (activities.size < 2 || activities.size >= 3 && activities[2].confidence >= activities[1].confidence) return false
                activities[1].type == DetectedActivity.IN_VEHICLE
            }
            DetectedActivity.IN_VEHICLE -> true
            else -> false
        }
    }
}
