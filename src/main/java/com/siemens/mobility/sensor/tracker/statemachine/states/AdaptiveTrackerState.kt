package com.siemens.mobility.sensor.tracker.statemachine.states

import com.siemens.mobility.sensor.persistence.entity.DataPoint

import java.time.Instant

/**
 * enter defaults to the current instant; pass an explicit Instant to set another entry time.
 */
interface AdaptiveTrackerState {

    /**
     * Entry hook of a state.
     */
    fun enter(entered: Instant = Instant.now())

    /**
     * Processing of incoming data points.
     */
    fun processDataPoint(dataPoint: DataPoint)

    /**
     * Exit hook of a state.
     */
    fun leave()
}
