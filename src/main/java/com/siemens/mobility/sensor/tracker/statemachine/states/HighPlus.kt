/*
 * Reuses the high state's activity, shift-event and location handling, but enters with the
 * high-plus location manager configuration. Its enter does not call High.enter. Instead it logs,
 * stores the entry time, and then, in a coroutine, publishes live info, resets the shifter's
 * timestamps, replays the latest location on the default dispatcher and finally applies the
 * high-plus configuration.
 */
package com.siemens.mobility.sensor.tracker.statemachine.states

import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.enums.TrackingState
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

/**
 * Represents the [TrackingState.HIGH_PLUS] state of the adaptive tracker.
 */
class HighPlus(
    private val context: AdaptiveTrackerContext,
    requestableLocation: RequestableLocation,
    configuration: AdaptiveTrackerConfiguration,
    factory: AdaptiveTrackerStateFactory) : High(context, requestableLocation, configuration, factory) {

    override val trackingState: TrackingState = TrackingState.HIGH_PLUS
    /**
     * This field is separate from High's private field of the same name. High's own members keep
     * reading the high configuration.
     */
    private var locationManagerConfiguration: LocationManagerConfiguration = configuration.highPlusLocationManagerConfiguration

    private fun updateLiveInfo(instant: Instant) {
        context.internalInfo.apply {
            // update values
            newStateLocationRequest = locationManagerConfiguration.locationRequestConfiguration
            // Unlike High, this publishes the state and its entry time and leaves the shift-down
            // interval pair untouched.
            newStateEnteredPair = Pair(trackingState, instant)
        }
    }

    override fun enter(entered: Instant) {
        Timber.d("Entered '$this' at $entered")
        // The entry time is set here instead of calling High.enter, which would also launch High's
        // coroutine and apply the high configuration.
        this.entered = entered

        launch {
            updateLiveInfo(entered)
            context.stateShifter.resetTimestamps()
            withContext(Dispatchers.Default) {
                val location = requestableLocation.getLatest()
                if (location != null) {
                    onLocationUpdateReceived(location)
                }
            }
            context.setLocationManagerConfiguration(this@HighPlus, locationManagerConfiguration)
        }

    }

}
