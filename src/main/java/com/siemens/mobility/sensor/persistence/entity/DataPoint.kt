package com.siemens.mobility.sensor.persistence.entity

import androidx.annotation.Keep

/**
 * Interface for all data points.
 *
 */
@Keep
interface DataPoint {

    /**
     * Types of data points.
     */
    @Keep
    enum class Type {
        /**
         * Each constant's name() is its identity for any code that compares by name, so renaming a
         * constant changes that string.
         */
        ACTIVITY,
        BEACON,
        IBEACON,
        LOCATION,
        STEP,
        STEPSEQUENCE,
        STEP_LEG,
        ORIENTATION,
        ACCELEROMETER,
        GEOFENCE_DYNAMIC,
        GEOFENCE_MONITOR
    }

    /**
     * timestamp as a Unix 13 digit timestamp (with milliseconds)
     */
    val timestamp: Long

    /**
     * Get the type of data point.
     */
    val type: Type

    /**
     * Timezone for recorded data point.
     * <p/>
     * <b>Examples</b>
     * <ul>
     * <li>Europe/Berlin</li>
     * <li>America/Los_Angeles</li>
     * </ul>
     *
     * @return timezone which can be parsed to java.util.TimeZone
     */
    val timezone: String

    val isDeletable: Boolean
}
