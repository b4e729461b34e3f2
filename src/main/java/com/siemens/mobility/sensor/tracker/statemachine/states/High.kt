/*
 * Runs the high tracking state. An activity classified as stationary asks the context's state
 * shifter whether to shift down, and passes this object as the listener. A later DOWN shift event
 * moves the tracker to Medium or Low, based on the average still confidence. Each location update
 * goes through the base handling and then the area monitor, which can switch states; when it does
 * not, the update goes to the region monitor. Entering the state publishes live info, resets the
 * shifter's timestamps, replays the latest location and then applies the high configuration.
 */
package com.siemens.mobility.sensor.tracker.statemachine.states

import android.util.Range
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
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
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Represents the [TrackingState.HIGH] state of the adaptive tracker.
 */
open class High(
    private val context: AdaptiveTrackerContext,
    protected val requestableLocation: RequestableLocation,
    private val configuration: AdaptiveTrackerConfiguration,
    factory: AdaptiveTrackerStateFactory
) : AbstractAdaptiveTrackerState(context, factory), OnShiftEventReceived {

    /**
     * Five minutes, which is 300000 ms. It is passed to shouldShiftDown and published with the
     * in-motion range.
     */
    private val shiftDownTimeInterval = TimeUnit.MINUTES.toMillis(5)

    /**
     * Used only by toSimpleState to classify an activity; the stationary threshold goes separately
     * to the state shifter.
     */
    private val inMotionThreshold = 15.0
    private val stationaryThreshold = 16.0
    /**
     * android.util.Range is inclusive, so average still confidences from 16 to 84 select Medium.
     */
    private val inMotionRange = Range(16, 84)
    private val minActivityCount = 3

    /**
     * Read by updateLiveInfo and applied at the end of enter. HighPlus keeps its own field, which
     * this class never sees.
     */
    private var locationManagerConfiguration: LocationManagerConfiguration = configuration.highLocationManagerConfiguration

    override val trackingState: TrackingState = TrackingState.HIGH

    override suspend fun onActivityDetected(activity: Activity) {
        val state = activity.toSimpleState(inMotionThreshold)
        when (state) {
            SimpleActivityState.STATIONARY -> tryShiftingDown(activity.timestamp)
            else -> Timber.d("Detected '$state' activity in '${trackingState.id}'")
        }
    }

    override suspend fun onLocationUpdateReceived(location: Location) {
        super.onLocationUpdateReceived(location)

        // A non-null result from the area monitor takes precedence, and the region monitor is then
        // skipped.
        val enteredOrExitedTrackingState = context.areaMonitor.didEnterOrExitArea(configuration.areaMonitorConfiguration, location)
        if (enteredOrExitedTrackingState != null) {
            context.transitionTo(enteredOrExitedTrackingState.toAdaptiveTrackerState(context, factory, configuration))
        } else {
            context.regionMonitor.updateRegionOrExit(context, factory, configuration, location);
        }
    }

    /**
     * The decision is not returned here. Any shift arrives later through onShiftEventReceived on
     * this object.
     */
    private suspend fun tryShiftingDown(stationaryTimestamp: Long) {
        Timber.d("tryShiftingDown() called in ${trackingState.id} state!")
        context.stateShifter.shouldShiftDown(context,
            this,
            Instant.ofEpochMilli(stationaryTimestamp),
            stationaryThreshold,
            minActivityCount,
            shiftDownTimeInterval)
    }

    private fun updateLiveInfo() {
        context.internalInfo.apply {
            // update values
            newStateLocationRequest = locationManagerConfiguration.locationRequestConfiguration
            shiftDownTimeIntervalThresholdPair = Pair(shiftDownTimeInterval, inMotionRange)
        }
    }

    override fun enter(entered: Instant) {
        super.enter(entered)
        // The steps run in this order: live info, timestamp reset, replay of the latest location,
        // and only then the new location manager configuration.
        launch {
            updateLiveInfo()
            context.stateShifter.resetTimestamps()
            withContext(Dispatchers.Default) {
                // When no latest location exists, nothing is replayed.
                val location = requestableLocation.getLatest()
                if (location != null) {
                    onLocationUpdateReceived(location)
                }
            }
            context.setLocationManagerConfiguration(this@High, locationManagerConfiguration)
        }
    }

    override fun onShiftEventReceived(event: ShiftEvent) {
        Timber.d("Shift ${event.type} event in state ${trackingState.id} received")
        // Only DOWN is handled. Any other shift type throws IllegalArgumentException, because High
        // cannot shift up.
        when (event.type) {
            ShiftType.DOWN -> {
                // A null average confidence causes no transition.
                event.averageStillConfidence?.toDouble()?.let { avgStill ->
                    if (inMotionRange.contains(avgStill.toInt())) {
                        Timber.d("Avg(still) $avgStill is in range $inMotionRange -> shift to Medium")
                        context.transitionTo(factory.createMediumState(context, configuration))
                    } else {
                        Timber.d("Avg(still) $avgStill > ${inMotionRange.upper} -> shift to Low")
                        context.transitionTo(factory.createLowState(context, configuration))
                    }
                }
            }

            else -> throw IllegalArgumentException("Cannot shift up from '${trackingState.id}' state!")
        }
    }


}
