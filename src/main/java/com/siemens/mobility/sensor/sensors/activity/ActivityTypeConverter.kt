/*
 * Maps DetectedActivity type constants to their names and back; any value without a match falls
 * back to UNKNOWN in either direction.
 */
package com.siemens.mobility.sensor.sensors.activity

import com.google.android.gms.location.DetectedActivity

internal class ActivityTypeConverter {

    companion object {
        /**
         * Matching is exact and case-sensitive, so "walking" gives DetectedActivity.UNKNOWN.
         */
        fun convert(activityType: String): Int {
            return when (activityType) {
                "IN_VEHICLE" -> DetectedActivity.IN_VEHICLE
                "ON_BICYCLE" -> DetectedActivity.ON_BICYCLE
                "ON_FOOT" -> DetectedActivity.ON_FOOT
                "RUNNING" -> DetectedActivity.RUNNING
                "STILL" -> DetectedActivity.STILL
                "TILTING" -> DetectedActivity.TILTING
                "WALKING" -> DetectedActivity.WALKING
                else -> DetectedActivity.UNKNOWN
            }
        }

        /**
         * Used for log output by the broadcast receiver. A round trip through both overloads keeps
         * every named type, and UNKNOWN maps to "UNKNOWN" and back to UNKNOWN.
         */
        fun convert(activityType: Int): String {
            return when (activityType) {
                DetectedActivity.IN_VEHICLE -> "IN_VEHICLE"
                DetectedActivity.ON_BICYCLE -> "ON_BICYCLE"
                DetectedActivity.ON_FOOT -> "ON_FOOT"
                DetectedActivity.RUNNING -> "RUNNING"
                DetectedActivity.STILL -> "STILL"
                DetectedActivity.TILTING -> "TILTING"
                DetectedActivity.WALKING -> "WALKING"
                else -> "UNKNOWN"
            }
        }
    }
}
