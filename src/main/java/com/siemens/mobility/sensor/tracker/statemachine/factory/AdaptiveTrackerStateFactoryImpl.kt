/*
 * Builds the tracker's state objects on demand and passes itself as the factory to each one it
 * creates. The RequestableLocation given at construction goes to every HighPlus, High, Medium and
 * Low state, so these states share one location source. Stopped receives only the context and the
 * factory. Each call builds a new instance, because nothing is cached between calls.
 */
package com.siemens.mobility.sensor.tracker.statemachine.factory

import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import com.siemens.mobility.sensor.tracker.statemachine.states.AdaptiveTrackerState
import com.siemens.mobility.sensor.tracker.statemachine.states.High
import com.siemens.mobility.sensor.tracker.statemachine.states.HighPlus
import com.siemens.mobility.sensor.tracker.statemachine.states.Low
import com.siemens.mobility.sensor.tracker.statemachine.states.Medium
import com.siemens.mobility.sensor.tracker.statemachine.states.Stopped

/**
 * The requestableLocation is kept for the factory's whole lifetime and is reused by each
 * location-using state that it builds.
 */
class AdaptiveTrackerStateFactoryImpl(
    private val requestableLocation: RequestableLocation
) : AdaptiveTrackerStateFactory {

    /**
     * The configuration is passed on each call rather than stored, so successive states can be
     * built with different configurations.
     */
    override fun createHighPlusState (
        ctx: AdaptiveTrackerContext,
        configuration: AdaptiveTrackerConfiguration,
    ): AdaptiveTrackerState {
        return HighPlus(
            context = ctx,
            requestableLocation = requestableLocation,
            configuration = configuration,
            factory = this
        )
    }

    override fun createHighState (
        ctx: AdaptiveTrackerContext,
        configuration: AdaptiveTrackerConfiguration,
    ): AdaptiveTrackerState {
        return High(
            context = ctx,
            requestableLocation = requestableLocation,
            configuration = configuration,
            factory = this
        )
    }

    override fun createLowState (
        ctx: AdaptiveTrackerContext,
        configuration: AdaptiveTrackerConfiguration,
    ): AdaptiveTrackerState {
        return Low(
            context = ctx,
            requestableLocation = requestableLocation,
            configuration = configuration,
            factory = this
        )
    }

    override fun createMediumState (
        ctx: AdaptiveTrackerContext,
        configuration: AdaptiveTrackerConfiguration
    ): AdaptiveTrackerState {
        return Medium(
            context = ctx,
            requestableLocation = requestableLocation,
            configuration = configuration,
            factory = this
        )
    }

    /**
     * Stopped takes no configuration and no location source, only the context and this factory,
     * under the parameter name stateFactory.
     */
    override fun createStoppedState (
        ctx: AdaptiveTrackerContext
    ): AdaptiveTrackerState {
        return Stopped(
            context = ctx,
            stateFactory = this
        )
    }
}
