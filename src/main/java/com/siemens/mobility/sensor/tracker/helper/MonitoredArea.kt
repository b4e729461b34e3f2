/*
 * Describes a circular area by center and radius in meters, carrying an insideState and an
 * outsideState tracking state.
 */
package com.siemens.mobility.sensor.tracker.helper

import com.siemens.mobility.sensor.tracker.enums.TrackingState

data class MonitoredArea(
    override val id: String,
    override val centerLat: Double,
    override val centerLng: Double,
    override val radiusM: Float,
    val insideState: TrackingState,
    val outsideState: TrackingState
) : Area
