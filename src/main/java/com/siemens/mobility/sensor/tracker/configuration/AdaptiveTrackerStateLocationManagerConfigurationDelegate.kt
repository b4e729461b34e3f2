/*
 * Acts as a read-only property delegate that supplies a LocationManagerConfiguration built from an
 * AdaptiveTrackerLocationRequest and a retention period in days. Each property read returns a new
 * configuration object. Its locationRequestConfiguration getter builds a fresh LocationRequest
 * from the request's current fields on every access, so later changes to the mutable request
 * appear in later reads. The clean-up strategy is created once and shared by every returned
 * object.
 */
package com.siemens.mobility.sensor.tracker.configuration

import com.google.android.gms.location.LocationRequest
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import java.util.concurrent.TimeUnit

class AdaptiveTrackerStateLocationManagerConfigurationDelegate(
    private val adaptiveTrackerLocationRequest: AdaptiveTrackerLocationRequest,
    durationInDays: Long
) : ReadOnlyProperty<Any?, LocationManagerConfiguration> {

    /**
     * Location clean-up keeps durationInDays as a count of days, fixed when the delegate is
     * constructed.
     */
    private var locationCleanUpStrategy: CleanUpStrategyConfiguration = CleanUpStrategyConfiguration(CleanUpStrategyComponent.LOCATION, durationInDays, TimeUnit.DAYS)

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): LocationManagerConfiguration {
        return object : LocationManagerConfiguration {
            override fun persistSensorValuesEnabled(): Boolean {
                return true
            }

            override val locationRequestConfiguration: LocationRequest
                get() = LocationRequest.create().apply {
                    setPriority(adaptiveTrackerLocationRequest.priority)
                    setInterval(adaptiveTrackerLocationRequest.interval)
                    setFastestInterval(adaptiveTrackerLocationRequest.fastest)
                    setSmallestDisplacement(adaptiveTrackerLocationRequest.smallestDisplacement)
                    setMaxWaitTime(adaptiveTrackerLocationRequest.maxWaitTime)
                }

            override val cleanUpStrategy: CleanUpStrategyConfiguration
                get() = locationCleanUpStrategy
        }
    }

}
