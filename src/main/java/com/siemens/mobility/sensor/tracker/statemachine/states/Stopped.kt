/*
 * Terminal tracker state which, on entry, runs the base entry logic, then stops the context's
 * managers and resets the context.
 */
package com.siemens.mobility.sensor.tracker.statemachine.states

import com.siemens.mobility.sensor.tracker.enums.TrackingState
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import java.time.Instant

/**
 * Stopped state.
 */
class Stopped(
	context: AdaptiveTrackerContext,
	stateFactory: AdaptiveTrackerStateFactory
) : AbstractAdaptiveTrackerState(context, stateFactory)
{
	// properties - public
	override val trackingState = TrackingState.STOPPED

	// properties - private
	private val context = context

	// functions - public
	override fun enter(entered: Instant) {
		super.enter(entered)

		// Managers are stopped before the context is reset.
		context.stopManagers()
		context.reset()
	}
}
