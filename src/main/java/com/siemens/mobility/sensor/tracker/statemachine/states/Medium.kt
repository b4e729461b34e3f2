/*
 * Medium-sensitivity tracker state that classifies each detected activity against a motion
 * threshold and asks the context's state shifter to check for a shift down (stationary) or a shift
 * up (in motion), passing itself, an OnShiftEventReceived, along with its thresholds and
 * intervals. A shift-up event moves the tracker to High, while a shift-down event moves it to Low
 * only when the reported average still confidence reaches the stationary threshold. On entry it
 * publishes its thresholds and location request into the context's internal info, resets the
 * shifter timestamps, handles the latest known location and then applies its location manager
 * configuration. Location updates go to the area monitor first and fall back to the region
 * monitor.
 */
package com.siemens.mobility.sensor.tracker.statemachine.states

import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.enums.SimpleActivityState
import com.siemens.mobility.sensor.tracker.enums.toSimpleState
import com.siemens.mobility.sensor.tracker.enums.TrackingState
import com.siemens.mobility.sensor.tracker.enums.toAdaptiveTrackerState
import com.siemens.mobility.sensor.tracker.helper.OnShiftEventReceived
import com.siemens.mobility.sensor.tracker.helper.ShiftEvent
import com.siemens.mobility.sensor.tracker.helper.ShiftType
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Medium state.
 * The following logic is evaluated in this state:
 * - IF: (observationPeriod - 10 minutes) stationary activity and average stillConfidence >= 85 THEN: go into low state (Low-Sensitivity)
 * - IF: (observationPeriod - 60 seconds) activity in motion THEN: go into high state (High-Sensitivity)
 *
 * [Medium].[enter]
 *
 * - [Medium.updateLiveInfo] --> updates [shiftUpTimeInterval], [shiftDownTimeInterval], [inMotionThreshold] and [stationaryThreshold] in internalInfo
 * - [Medium.updateLiveInfo] --> updates the location request of [locationManagerConfiguration] in internalInfo
 * - [StateShifter.resetTimestamps]
 * - [RequestableLocation.getLatest]
 * - [Medium.onLocationUpdateReceived]
 * - [AdaptiveTrackerContext.setLocationManagerConfiguration]
 *
 * [Medium].[onActivityDetected]
 *
 * - [Medium.tryShiftingDown]
 * - [Medium.tryShiftingUp]
 *
 * [Medium].[onLocationUpdateReceived]
 *
 * - [AreaMonitor.didEnterOrExitArea]
 * - [RegionMonitor.updateRegionOrExit]
 *
 */

class Medium(
	private val context: AdaptiveTrackerContext,
	private val requestableLocation: RequestableLocation,
	private val configuration: AdaptiveTrackerConfiguration,
	factory: AdaptiveTrackerStateFactory
) : AbstractAdaptiveTrackerState(context, factory), OnShiftEventReceived
{
	// properties - public
	override val trackingState = TrackingState.MEDIUM

	// properties - private
	private val shiftUpTimeInterval = TimeUnit.SECONDS.toMillis(60)
	// Intervals in milliseconds: 10 minutes is 600000 ms for shifting down, and 60 seconds is
	// 60000 ms for shifting up.
	private val shiftDownTimeInterval = TimeUnit.MINUTES.toMillis(10)
	// Used twice: by toSimpleState to classify activities, and as the threshold passed to
	// shouldShiftUp.
	private val inMotionThreshold = 15.0
	// Passed to shouldShiftDown and checked again against averageStillConfidence when a DOWN event
	// arrives.
	private val stationaryThreshold = 85.0
	// Only the shift-down check receives a minimum activity count.
	private val minActivityCount = 3

	private var locationManagerConfiguration = configuration.mediumLocationManagerConfiguration

	// functions - private
	private suspend fun tryShiftingDown(stationaryTimestamp: Long)
	{
		Timber.d("tryShiftingDown() called in ${trackingState.id} state!")
		// The activity's epoch-millisecond timestamp is converted to an Instant as the reference
		// point for the shifter.
		context.stateShifter.shouldShiftDown(
			context,
			this,
			Instant.ofEpochMilli(stationaryTimestamp),
			stationaryThreshold,
			minActivityCount,
			shiftDownTimeInterval)
	}

	private suspend fun tryShiftingUp(inMotionTimestamp: Long)
	{
		Timber.d("tryShiftingUp() called in ${trackingState.id} state!")
		context.stateShifter.shouldShiftUp(
			context,
			this,
			Instant.ofEpochMilli(inMotionTimestamp),
			inMotionThreshold,
			shiftUpTimeInterval)
	}

	// The interval and threshold pairs written here are the same values passed to the shifter
	// calls.
	private fun updateLiveInfo()
	{
		val internalInfo = context.internalInfo

		internalInfo.newStateLocationRequest = locationManagerConfiguration.locationRequestConfiguration
		internalInfo.shiftDownTimeIntervalThresholdPair = Pair(shiftDownTimeInterval, stationaryThreshold)
		internalInfo.shiftUpTimeIntervalThresholdPair = Pair(shiftUpTimeInterval, inMotionThreshold)
	}

	// functions - public
	override fun enter(entered: Instant)
	{
		super.enter(entered)

		// The steps run in a coroutine, so enter returns before they finish; inside it they run in
		// the order written.
		launch {
			updateLiveInfo()
			// Runs after the live info is published and before the latest location is handled.
			context.stateShifter.resetTimestamps()

			// getLatest and any resulting location handling run on the Default dispatcher; a null
			// location is skipped.
			withContext(Dispatchers.Default) {
				val latestLocation = requestableLocation.getLatest()
				if (latestLocation != null)
				{
					onLocationUpdateReceived(latestLocation)
				}
			}

			context.setLocationManagerConfiguration(this@Medium, locationManagerConfiguration)
		}
	}

	override suspend fun onActivityDetected(
		activity: Activity
	)
	{
		// Only STATIONARY and IN_MOTION trigger a shift check; UNDEFINED is just logged.
		val activityState = activity.toSimpleState(inMotionThreshold)

		when (activityState)
		{
			SimpleActivityState.STATIONARY -> tryShiftingDown(activity.timestamp)

			SimpleActivityState.IN_MOTION -> tryShiftingUp(activity.timestamp)

			SimpleActivityState.UNDEFINED -> Timber.d("Detected '$activityState' activity in '${trackingState.id}' -> Do nothing!")
		}
	}

	override suspend fun onLocationUpdateReceived(location: Location)
	{
		super.onLocationUpdateReceived(location)

		// Because also returns the non-null context, the region monitor runs only when
		// didEnterOrExitArea returns null.
		context
			.areaMonitor.didEnterOrExitArea(configuration.areaMonitorConfiguration, location)
			?.let { stateTransition ->
				context
					.also { it.transitionTo(stateTransition.toAdaptiveTrackerState(it, factory, configuration)) }
			} ?: run {
				context.regionMonitor.updateRegionOrExit(context, factory, configuration, location)
			}
	}

	override fun onShiftEventReceived(event: ShiftEvent)
	{
		Timber.d("Shift ${event.type} event in state ${trackingState.id} received")
		when (event.type)
		{
			// A shift-up event always transitions to High, with no extra check.
			ShiftType.UP ->
				context.also {
					it.transitionTo(factory.createHighState(context, configuration))
				}

			ShiftType.DOWN ->
			{
				val avgStillConf = event.averageStillConfidence
				// A null confidence or one below 85 keeps the tracker in Medium: 80 stays, 90
				// shifts to Low.
				if (avgStillConf != null && avgStillConf >= stationaryThreshold)
				{
					Timber.d("Should shift to 'Low'")
					context.also {
						it.transitionTo(factory.createLowState(context, configuration))
					}
				}
			}
		}
	}
}
