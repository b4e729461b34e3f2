package com.siemens.mobility.sensor.tracker.helper

import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.sensor.extension.distanceTo
import com.siemens.mobility.sensor.extension.hasGoodAccuracy
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RegionMonitor(private val requestableLocation: RequestableLocation) {

    internal var currentRegion: Region? = null
    internal var lastRegionRemovedTimestamp: Instant? = null

    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val exitRegionRadiusThreshold = 50.0
    private val exitRegionAccuracyThreshold = 100.0
    private val exitRegionTimeIntervalThreshold = TimeUnit.MINUTES.toMillis(5)
    private val forceToLowDwellTimeInterval = TimeUnit.MINUTES.toMillis(5)

    private fun didRegionExpire(): Boolean =
        lastRegionRemovedTimestamp == null || lastRegionRemovedTimestamp!!.plusMillis(
            exitRegionTimeIntervalThreshold
        ) <= Instant.now()

    private fun removeRegion(context: AdaptiveTrackerContext) {
        if (currentRegion != null) {
            lastRegionRemovedTimestamp = Instant.now()
        }
        currentRegion = null

        coroutineScope.launch {
            context.internalInfo.currentRegion = currentRegion
            context.internalInfo.lastRegionRemoved = lastRegionRemovedTimestamp
        }

        Timber.d("Region removed ($lastRegionRemovedTimestamp)")
    }

    /**
     * Converts a given location object to a region object
     */
    private fun toRegion(location: Location): Region =
        Region(location.latitude, location.longitude, location.horizontalAccuracy, exitRegionRadiusThreshold, Instant.now())

    /**
     * Determines whether the user exited the current region or not based on the latest detected location
     */
    suspend fun didExitRegion(): Boolean {
        val region = currentRegion
        if (region == null) {
            // There is no region -> user exited region
            return true
        }

        val latestLocation = requestableLocation.getLatest()

        val exitedRegion =
            if (latestLocation == null) {
                // There is no location info -> user exited region
                true
            } else {
                val distanceToCurrentCenter = latestLocation.distanceTo(
                    region.latitude, region.longitude
                )

                // Check if user moved out of region radius with a good accuracy
                latestLocation.hasGoodAccuracy(exitRegionAccuracyThreshold) && distanceToCurrentCenter > region.radius
            }
        Timber.d("Did exit region? -> $exitedRegion (current location: $latestLocation)")

        return exitedRegion
    }

    /**
     * Resets the configured region and the time it was last removed
     */
    internal fun reset() {
        currentRegion = null
        lastRegionRemovedTimestamp = null
    }

    /**
     * Tries to update the region with the provided location
     */
    fun tryUpdatingRegion(context: AdaptiveTrackerContext, location: Location) {
        if (location.hasGoodAccuracy(exitRegionAccuracyThreshold) && didRegionExpire()) {
            currentRegion = toRegion(location)
            coroutineScope.launch {
                context.internalInfo.currentRegion = currentRegion
            }

            Timber.d("Region updated! $currentRegion")
        }
    }

    /**
     * Removes the region if the provided location lies outside of it with a good accuracy;
     * if no region is set, tries to set one from the location. In case the user dwelt in the region for more than 5 minutes, then we force to low.
     */
    fun updateRegionOrExit(context: AdaptiveTrackerContext, factory: AdaptiveTrackerStateFactory, configuration: AdaptiveTrackerConfiguration, location: Location) {
        val currentRegion = this.currentRegion
        if (currentRegion != null) {
            val distance =
                location.distanceTo(currentRegion.latitude, currentRegion.longitude)
            Timber.d("Detected location distance to current region (${currentRegion.timestamp.toDateStr(TimeZone.getDefault().id)}) -> $distance m")

            if (distance > currentRegion.radius && location.hasGoodAccuracy(exitRegionAccuracyThreshold)) {
                Timber.d("$distance > ${currentRegion.radius} & good accuracy -> remove region!")
                removeRegion(context)
            } else if (currentRegion.didExceedDwellTime(context, forceToLowDwellTimeInterval)) {
                Timber.d("Dwelt in current region for more than ${forceToLowDwellTimeInterval/1000}s -> force to low!")
                context.transitionTo(factory.createLowState(context, configuration))
            }
        } else {
            Timber.d("No region set! -> try update region with $location")
            tryUpdatingRegion(context, location)
        }
    }
}
