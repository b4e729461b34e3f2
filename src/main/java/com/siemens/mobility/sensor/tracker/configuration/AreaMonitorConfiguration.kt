/*
 * Holds the switches for limiting tracking to a list of areas and for watching monitored areas,
 * plus an optional listener that is told when the tracking area is left.
 */
package com.siemens.mobility.sensor.tracker.configuration

import androidx.annotation.Keep
import com.siemens.mobility.sensor.tracker.helper.LimitedArea
import com.siemens.mobility.sensor.tracker.helper.MonitoredArea

/**
 * The listener field is marked transient, so serializers that honour transient fields skip it.
 */
@Keep
data class AreaMonitorConfiguration(
    var limitTrackingArea: Boolean = false,
    var limitedAreaList: List<LimitedArea>? = null,
    var monitorAreas: Boolean = false,
    var monitoredAreaList: List<MonitoredArea>? = null,
    @Transient var areaEventListener: AreaEventListener? = null
) {

    /**
     * Each feature counts as enabled only when its flag is set and its list is non-null and
     * non-empty.
     */
    fun isLimitingAreasEnabled(): Boolean {
        return limitTrackingArea && !limitedAreaList.isNullOrEmpty()
    }

    fun isMonitoringAreasEnabled(): Boolean {
        return monitorAreas && !monitoredAreaList.isNullOrEmpty()
    }

    fun isMonitoringEnabled(): Boolean {
        return isLimitingAreasEnabled() || isMonitoringAreasEnabled()
    }

    interface AreaEventListener {
        fun didExitTrackingArea()
    }
}
