/*
 * The low tracking state applies the low location-manager configuration and leaves on an area or
 * region change or on an upward shift. In-motion activity goes to the shared state shifter
 * together with this state, which receives shift events; an UP event moves to the medium state. A
 * location update goes to the area monitor first and only goes to the region monitor when no area
 * is entered or exited.
 */
package com.siemens.mobility.sensor.tracker.statemachine.states

import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.enums.SimpleActivityState
import com.siemens.mobility.sensor.tracker.enums.TrackingState
import com.siemens.mobility.sensor.tracker.enums.toAdaptiveTrackerState
import com.siemens.mobility.sensor.tracker.enums.toSimpleState
import com.siemens.mobility.sensor.tracker.helper.OnShiftEventReceived
import com.siemens.mobility.sensor.tracker.helper.ShiftEvent
import com.siemens.mobility.sensor.tracker.helper.ShiftType
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Low state (stationary, low-power location requests).
 * - IF: (observationPeriod - 60 seconds) activity in motion THEN: go into medium state
 */
class Low(
    private val context: AdaptiveTrackerContext,
    private val requestableLocation: RequestableLocation,
    private val configuration: AdaptiveTrackerConfiguration,
    factory: AdaptiveTrackerStateFactory
) : AbstractAdaptiveTrackerState(context, factory), OnShiftEventReceived {

    override val trackingState = TrackingState.LOW

    /**
     * 60 s is 60,000 ms. Together with inMotionThreshold it goes to the shifter and into the live
     * info.
     */
    private val shiftUpTimeInterval = TimeUnit.SECONDS.toMillis(60)
    private val inMotionThreshold = 15.0

    private var locationManagerConfiguration = configuration.lowLocationManagerConfiguration

    /**
     * The activity's epoch-millisecond timestamp becomes an Instant for the shifter, and this
     * state is passed as the OnShiftEventReceived.
     */
    private suspend fun tryShiftingUp(inMotionTimestamp: Long) {
        Timber.d("tryShiftingUp() called in ${trackingState.id} state!")
        context.stateShifter.shouldShiftUp(
            context,
            this,
            Instant.ofEpochMilli(inMotionTimestamp),
            inMotionThreshold,
            shiftUpTimeInterval)
    }

    private fun updateLiveInfo() {
        context.internalInfo.apply {
            newStateLocationRequest = locationManagerConfiguration.locationRequestConfiguration
            shiftUpTimeIntervalThresholdPair = Pair(shiftUpTimeInterval, inMotionThreshold)
        }
    }

    /**
     * The steps run in a coroutine, so enter returns before they finish. The order is live info,
     * timestamp reset, the latest known location, and then the location-manager configuration. The
     * configuration is still set when that location has already caused a transition.
     */
    override fun enter(entered: Instant) {
        super.enter(entered)
        launch {
            updateLiveInfo()
            context.stateShifter.resetTimestamps()
            withContext(Dispatchers.Default) {
                // A null latest location skips the area and region checks until the next update
                // arrives.
                val latestLocation = requestableLocation.getLatest()
                if (latestLocation != null) {
                    onLocationUpdateReceived(latestLocation)
                }
            }
            context.setLocationManagerConfiguration(this@Low, locationManagerConfiguration)
        }
    }

    override suspend fun onActivityDetected(activity: Activity) {
        // Only IN_MOTION, under the same threshold the shifter gets, leads anywhere; every other
        // state is logged and ignored.
        val activityState = activity.toSimpleState(inMotionThreshold)
        when (activityState) {
            SimpleActivityState.IN_MOTION -> tryShiftingUp(activity.timestamp)
            else -> Timber.d("Detected '$activityState' activity in '${trackingState.id}' -> Do nothing!")
        }
    }

    override suspend fun onLocationUpdateReceived(location: Location) {
        super.onLocationUpdateReceived(location)
        // A non-null result is an entered or exited tracking area. It is mapped to its state and
        // takes the place of the region check.
        val enteredOrExitedTrackingState = context.areaMonitor.didEnterOrExitArea(configuration.areaMonitorConfiguration, location)
        if (enteredOrExitedTrackingState != null) {
            context.transitionTo(enteredOrExitedTrackingState.toAdaptiveTrackerState(context, factory, configuration))
        } else {
            context.regionMonitor.updateRegionOrExit(context, factory, configuration, location)
        }
    }

    override fun onShiftEventReceived(event: ShiftEvent) {
        Timber.d("Shift ${event.type} event in state ${trackingState.id} received")
        when (event.type) {
            // Any type other than UP throws, so only an upward shift can leave this state through
            // this path.
            ShiftType.UP -> context.transitionTo(factory.createMediumState(context, configuration))
            else -> throw IllegalArgumentException("Cannot shift down from '${trackingState.id}' state!")
        }
    }
}
