package com.siemens.mobility.sensor.tracker.helper

/**
 * A circle around the center; AreaMonitor treats locations within radiusM as inside.
 */
data class LimitedArea(
    override val id: String,            /** The unique ID of limited area. */
    override val centerLat: Double,     /** The center latitude of limited area. */
    override val centerLng: Double,     /** The center longitude of limited area. */
    override val radiusM: Float         /** The distance in meter from center latitude and longitude to limited area borders. */
) : Area
