/*
 * Builds the state-machine state for a tracking level by delegating to the matching factory
 * method, passing the shared context and configuration.
 */
@file:JvmName("TrackingStateKt")

package com.siemens.mobility.sensor.tracker.enums

import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import com.siemens.mobility.sensor.tracker.statemachine.states.AdaptiveTrackerState

internal fun TrackingState.toAdaptiveTrackerState(
    ctx: AdaptiveTrackerContext,
    factory: AdaptiveTrackerStateFactory,
    configuration: AdaptiveTrackerConfiguration
): AdaptiveTrackerState {
    // The when covers every enum constant without else, so a new constant will not compile until a
    // branch is added here.
    return when (this) {
        // STOPPED is the only level built without the configuration.
        TrackingState.STOPPED -> factory.createStoppedState(ctx)
        TrackingState.LOW -> factory.createLowState(ctx, configuration)
        TrackingState.MEDIUM -> factory.createMediumState(ctx, configuration)
        TrackingState.HIGH -> factory.createHighState(ctx, configuration)
        TrackingState.HIGH_PLUS -> factory.createHighPlusState(ctx, configuration)
    }
}
