/*
 * Operations a tracking state uses to reach the tracker: the area, region and shift helpers, the
 * shared info object, state transitions, starting and stopping the managers, and a
 * location-manager configuration that is set for a given state.
 */
package com.siemens.mobility.sensor.tracker.manager

import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor
import com.siemens.mobility.sensor.tracker.helper.StateShifter
import com.siemens.mobility.sensor.tracker.statemachine.states.AdaptiveTrackerState

interface AdaptiveTrackerContext {

  val areaMonitor: AreaMonitor

  val regionMonitor: RegionMonitor

  val stateShifter: StateShifter

  val internalInfo: AdaptiveTrackerInfo

  fun reset()

  fun transitionTo(state: AdaptiveTrackerState)

  /**
   * The state goes in with the configuration; the low state passes itself here when it is entered.
   */
  fun setLocationManagerConfiguration(state: AdaptiveTrackerState, lmConfig: LocationManagerConfiguration)

  fun startManagers()

  fun stopManagers()
}
