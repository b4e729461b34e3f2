/*
 * Decides tracking changes from location against two lists of circular areas: limited areas, where
 * being outside all of them yields STOPPED, and monitored areas that request their own inside and
 * outside states. didEnterLimitedArea fetches a current fix and reports whether it lies in any
 * limited area. didEnterOrExitArea filters a given location by accuracy and age, checks
 * limited-area exit first, then exit from or entry into a monitored area. The monitored area is
 * held only in memory, while the time of leaving the tracking area is kept in preferences.
 */
package com.siemens.mobility.sensor.tracker.helper

import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.sensor.extension.distanceTo
import com.siemens.mobility.sensor.extension.hasGoodAccuracy
import com.siemens.mobility.sensor.extension.isUpToDate
import com.siemens.mobility.sensor.logging.Origin
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.preferences.SensorKey
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.tracker.configuration.AreaMonitorConfiguration
import com.siemens.mobility.sensor.tracker.enums.TrackingState
import timber.log.Timber
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All limiting and monitoring operations related to location tracking areas.
 */

class AreaMonitor(
    private val requestableLocation: RequestableLocation,
    private val prefs: AdvancedSharedPreferences
) {
    /**
     * Set on entering a monitored area and cleared on exit; while non-null, didEnterOrExitArea
     * checks exit instead of entry.
     */
    private var currentMonitoredArea: MonitoredArea? = null

    /**
     * Returns true when limiting is disabled, otherwise whether the current fix lies within any
     * limited area; a null fix or list gives false. Both true cases clear the stored leave time.
     */
    suspend fun didEnterLimitedArea(configuration: AreaMonitorConfiguration): Boolean {
        if (configuration.isLimitingAreasEnabled().not()) {
            leftTrackingAreaDate = null
            return true
        }
        var isWithinLimitedArea = false
        val currentLocation = withContext(Dispatchers.Default) {
            requestableLocation.getCurrent()
        }
        // Every area is checked without stopping early, so overlapping matches each log.
        currentLocation?.let { location ->
            configuration.limitedAreaList?.forEach { area ->
                val distance = location.distanceTo(area.centerLat, area.centerLng)
                if (distance <= area.radiusM) {
                    with(Timber) {
                        tag(TAG)
                        i("Did 'enter' limited area -> ${area.id}!")
                    }
                    isWithinLimitedArea = true
                    leftTrackingAreaDate = null
                }
            }
        }
        return isWithinLimitedArea
    }

    /**
     * Returns null when monitoring is off, the location is rejected or no boundary was crossed;
     * otherwise the state to switch to.
     */
    internal suspend fun didEnterOrExitArea(
        configuration: AreaMonitorConfiguration,
        location: Location
    ): TrackingState? = withContext(Dispatchers.Default) {
        if (configuration.isMonitoringEnabled().not()) {
            return@withContext null
        }
        // Uses the 100 accuracy threshold and the 5000 ms freshness threshold from the companion.
        if (location.hasGoodAccuracy(locationAccuracyThreshold).not() ||
            location.isUpToDate(currentTimeMillisThreshold).not()
        ) {
            return@withContext null
        }
        val trackingStateDidExitArea = withContext(Dispatchers.Default) {
            didExitLimitedArea(configuration, location)
        }
        // Leaving all limited areas takes priority; monitored areas are checked only when that
        // returned null.
        trackingStateDidExitArea ?: run {
            if (isWithinMonitoredArea()) {
                didExitMonitoredArea(configuration, location, currentMonitoredArea!!)
            } else {
                didEnterMonitoredArea(configuration, location)
            }
        }
    }

    private fun didExitLimitedArea(
        configuration: AreaMonitorConfiguration,
        location: Location
    ): TrackingState? {
        if (configuration.isLimitingAreasEnabled().not()) {
            return null
        }
        var trackingState: TrackingState? = null
        // Counts areas the location is at or beyond; a count equal to the list size means outside
        // every one. Example: three areas, all missed, 3 equals 3 gives STOPPED. An empty list
        // matches 0 to 0, a null list never matches.
        var sumLocationOutsideArea = 0
        configuration.limitedAreaList?.forEach { area ->
            val distance = location.distanceTo(area.centerLat, area.centerLng)
            // A point exactly on the radius counts as outside here yet inside for
            // didEnterLimitedArea.
            if (distance >= area.radiusM) {
                sumLocationOutsideArea += 1
            }
        }
        if (sumLocationOutsideArea == configuration.limitedAreaList?.size) {
            leftTrackingAreaDate = Instant.now()
            with(Timber) {
                tag(TAG)
                i("Did 'exit' tracking area at $leftTrackingAreaDate!")
            }
            configuration.areaEventListener?.didExitTrackingArea()
            // Mutates the caller's location so it carries the STOPPED measurement code.
            location.apply { measurementMethod = TrackingState.STOPPED.toMeasurementCode() }
            trackingState = TrackingState.STOPPED
        }
        return trackingState
    }

    private fun didEnterMonitoredArea(
        configuration: AreaMonitorConfiguration,
        location: Location
    ): TrackingState? {
        if (configuration.isMonitoringAreasEnabled().not()) {
            return null
        }
        var requestedTrackingState: TrackingState? = null
        // With overlapping areas, the last match in list order sets both the stored area and the
        // returned state.
        configuration.monitoredAreaList?.forEach { area ->
            val distance = location.distanceTo(area.centerLat, area.centerLng)
            if (distance <= area.radiusM) {
                with(Timber) {
                    tag(TAG)
                    i("Did 'enter' monitored area -> ${area.id}")
                }
                currentMonitoredArea = area
                requestedTrackingState = area.insideState
            }
        }
        return requestedTrackingState
    }

    private fun didExitMonitoredArea(
        configuration: AreaMonitorConfiguration,
        location: Location,
        area: MonitoredArea
    ): TrackingState? {
        if (configuration.isMonitoringAreasEnabled().not()) {
            return null
        }
        var requestedTrackingState: TrackingState? = null
        val distance = location.distanceTo(area.centerLat, area.centerLng)
        // Strictly beyond the radius, so a point on the boundary keeps the area current.
        if (distance > area.radiusM) {
            with(Timber) {
                tag(TAG)
                i("Did 'exit' monitored area -> ${area.id}")
            }
            // Reset the currently monitored area
            resetCurrentMonitoredArea()
            requestedTrackingState = area.outsideState
        }
        return requestedTrackingState
    }

    private fun isWithinMonitoredArea(): Boolean {
        return currentMonitoredArea != null
    }

    /**
     * Stored in preferences, so it outlives this instance; set when all limited areas are left and
     * set to null on entering one or when limiting is disabled.
     */
    internal var leftTrackingAreaDate: Instant?
        set(value) = prefs.put(SensorKey.LEFT_TRACKING_AREA, value)
        get() = prefs.getObject(SensorKey.LEFT_TRACKING_AREA, Instant::class.java)

    /**
     * Lets callers drop the monitored area so the next update tests entry again.
     */
    fun resetCurrentMonitoredArea() {
        currentMonitoredArea = null
    }

    companion object {
        private val TAG =
            SensorLogPersistenceDebugTree.getTag(
                name = AreaMonitor::class.java.simpleName,
                origin = Origin.SENSOR.value
            )
        private const val locationAccuracyThreshold = 100.0 // Accuracy threshold a location has to meet
        private val currentTimeMillisThreshold =
            TimeUnit.SECONDS.toMillis(5) // Tolerate only locations within this time threshold
    }
}
