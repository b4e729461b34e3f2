/*
 * Defines preset location request settings as nested classes, one per power level, each pairing a
 * Play Services priority with an update interval and a fastest interval. All presets inherit the
 * clean-up strategy declared in the interface, so only the request differs between them. Each
 * getter builds a new LocationRequest on every read, so a caller may change the returned object
 * without affecting later reads.
 */
package com.siemens.mobility.sensor.sensors.location.manager

import com.google.android.gms.location.LocationRequest
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.maintenance.DefaultCleanUpStrategy
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import java.util.concurrent.TimeUnit

/* TODO What value fits best for each configuration */
interface LocationManagerConfiguration : ManagerConfiguration {

    val locationRequestConfiguration: LocationRequest

    /**
     * No power of its own, passive location updates only
     */
    class Passive : LocationManagerConfiguration {
        override val locationRequestConfiguration: LocationRequest
            get() = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_NO_POWER)
                // The interval is the wanted update rate, while the fastest interval caps how
                // often updates are delivered. Here that is every 10 minutes, with updates
                // accepted at most every 5 minutes.
                setInterval(TimeUnit.MINUTES.toMillis(10))
                setFastestInterval(TimeUnit.MINUTES.toMillis(5))
            }
    }

    /**
     * Low power, city level accuracy
     */
    class Low : LocationManagerConfiguration {
        override val locationRequestConfiguration: LocationRequest
            get() = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_LOW_POWER)
                setInterval(TimeUnit.MINUTES.toMillis(5))
                setFastestInterval(TimeUnit.MINUTES.toMillis(1))
            }
    }

    /**
     * Optimal high accuracy
     */
    class Default : LocationManagerConfiguration {
        override val locationRequestConfiguration: LocationRequest
            get() = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                // Uses the same priority as High and differs only in slower timing: 10 s and 5 s
                // here, against 5 s and 2 s in High.
                setInterval(TimeUnit.SECONDS.toMillis(10))
                setFastestInterval(TimeUnit.SECONDS.toMillis(5))
            }
    }

    /**
     * Balanced power for location, block level accuracy
     */
    class Medium : LocationManagerConfiguration {
        override val locationRequestConfiguration: LocationRequest
            get() = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                setInterval(TimeUnit.SECONDS.toMillis(60))
                setFastestInterval(TimeUnit.SECONDS.toMillis(30))
            }
    }

    /* TODO gather experience */
    /**
     * High power, highest accuracy, only use in limited cases
     */
    class High : LocationManagerConfiguration {
        override val locationRequestConfiguration: LocationRequest
            get() = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                setInterval(TimeUnit.SECONDS.toMillis(5))
                setFastestInterval(TimeUnit.SECONDS.toMillis(2))
            }
    }

    /**
     * Implemented once in the interface, so every preset reuses the location clean-up strategy. A
     * new DefaultCleanUpStrategy is built on each read.
     */
    override val cleanUpStrategy: CleanUpStrategyConfiguration
        get() = DefaultCleanUpStrategy(CleanUpStrategyComponent.LOCATION).cleanUpStrategy

}
