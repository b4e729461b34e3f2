package com.siemens.mobility.sensor.tracker.manager;

import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration;
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo;
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor;
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor;
import com.siemens.mobility.sensor.tracker.helper.StateShifter;
import com.siemens.mobility.sensor.tracker.statemachine.states.AdaptiveTrackerState;

/**
 * The tracker states receive this context from AdaptiveTrackerStateFactory. Through it they reach
 * the monitoring helpers, switch to another state and start or stop the location managers.
 */
public interface AdaptiveTrackerContext {

  /**
   * Returns the monitor helping to monitor adaptive tracker areas
   */
  AreaMonitor getAreaMonitor();

  /**
   * Returns the monitor helping to determine all areas adaptive tracker has entered
   */
  RegionMonitor getRegionMonitor();

  /**
   * Returns helper enabling overriding of adaptive tracker state
   */
  StateShifter getStateShifter();

  /**
   * Returns adaptive tracker context info with internal and external tracker infos providing additional insights about adaptive
   * tracker state
   */
  AdaptiveTrackerInfo getInternalInfo();

  void reset();

  void transitionTo(AdaptiveTrackerState state);

  /**
   * The configuration is keyed by state, so each AdaptiveTrackerState can carry its own location
   * manager settings.
   */
  void setLocationManagerConfiguration(AdaptiveTrackerState state, LocationManagerConfiguration lmConfig);

  void startManagers();

  void stopManagers();
}
