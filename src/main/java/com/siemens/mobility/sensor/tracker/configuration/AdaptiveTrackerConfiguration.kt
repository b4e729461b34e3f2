/*
 * Holds the adaptive tracker's settings as constructor defaults and turns them into one location
 * manager configuration per tracking level: low, medium, high and high-plus. Defaults are
 * evaluated left to right, so each location request picks up the smallestDisplacement and
 * trackingMode given earlier in the same call. The trackingMode then replaces the priority of the
 * low, medium and high requests. Each internal configuration wraps one request together with the
 * clean-up interval.
 */
package com.siemens.mobility.sensor.tracker.configuration

import com.google.android.gms.location.LocationRequest
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import java.util.concurrent.TimeUnit

data class AdaptiveTrackerConfiguration(
    var cleanUpIntervalInDays: Long = 100,
    var isDeveloperMode: Boolean = false,
    var activityRecognitionManagerConfiguration: ActivityRecognitionManagerConfiguration = object :
        ActivityRecognitionManagerConfiguration {
        /**
         * Activity updates are requested every 5 seconds, which is 5000 ms.
         */
        override fun getActivityRecognitionIntervalInMillis(): Long =
            TimeUnit.SECONDS.toMillis(5)

        /**
         * A new CleanUpStrategyConfiguration is built on every read, pairing the ACTIVITY
         * component with cleanUpIntervalInDays counted in days.
         */
        override val cleanUpStrategy: CleanUpStrategyConfiguration
            get() = CleanUpStrategyConfiguration(
                CleanUpStrategyComponent.ACTIVITY,
                cleanUpIntervalInDays,
                TimeUnit.DAYS
            )

    },
    var areaMonitorConfiguration: AreaMonitorConfiguration = AreaMonitorConfiguration(),
    var smallestDisplacement: Float = 0f,
    var trackingMode: TrackingMode = TrackingMode.MODERATE,
    var lowLocationRequest: AdaptiveTrackerLocationRequest =
        AdaptiveTrackerLocationRequest(
            LocationRequest.PRIORITY_NO_POWER,
            TimeUnit.MINUTES.toMillis(10),
            TimeUnit.SECONDS.toMillis(30),
            smallestDisplacement
        ).apply {
            // The priority passed to the constructor is replaced here, so trackingMode decides the
            // low request's priority.
            priority = trackingMode.toPriority()
            // In PASSIVE mode the low request's interval drops from 10 minutes (600000 ms) to 30
            // seconds (30000 ms).
            if (trackingMode == TrackingMode.PASSIVE)
                interval = TimeUnit.SECONDS.toMillis(30)
        },
    var mediumLocationRequest: AdaptiveTrackerLocationRequest =
        AdaptiveTrackerLocationRequest(
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(30),
            smallestDisplacement
        ).apply {
            // Medium keeps its 30-second timing but takes its priority from trackingMode.
            priority = trackingMode.toPriority()
        },
    var highLocationRequest: AdaptiveTrackerLocationRequest =
        AdaptiveTrackerLocationRequest(
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            TimeUnit.SECONDS.toMillis(15),
            TimeUnit.SECONDS.toMillis(15),
            smallestDisplacement
        ).apply {
            // High differs from medium only in its 15-second timing.
            priority = trackingMode.toPriority()
        },
    var highPlusLocationRequest: AdaptiveTrackerLocationRequest =
        AdaptiveTrackerLocationRequest(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            TimeUnit.SECONDS.toMillis(5),
            TimeUnit.SECONDS.toMillis(5),
            smallestDisplacement
        ),
) {
    // The delegate gets the request and interval present at construction, so later reassigning
    // those vars does not reach it.
    internal val lowLocationManagerConfiguration: LocationManagerConfiguration by AdaptiveTrackerStateLocationManagerConfigurationDelegate(
        lowLocationRequest,
        cleanUpIntervalInDays
    )

    internal val mediumLocationManagerConfiguration: LocationManagerConfiguration by AdaptiveTrackerStateLocationManagerConfigurationDelegate(
        mediumLocationRequest,
        cleanUpIntervalInDays
    )

    internal val highLocationManagerConfiguration: LocationManagerConfiguration by AdaptiveTrackerStateLocationManagerConfigurationDelegate(
        highLocationRequest,
        cleanUpIntervalInDays
    )

    internal val highPlusLocationManagerConfiguration: LocationManagerConfiguration by AdaptiveTrackerStateLocationManagerConfigurationDelegate(
        highPlusLocationRequest,
        cleanUpIntervalInDays
    )

}
