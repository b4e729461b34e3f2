/*
 * Declares the factory contract for building the adaptive tracker's states: a stopped state built
 * from the context alone, and low, medium, high and high-plus states that each also receive the
 * tracker configuration.
 */
package com.siemens.mobility.sensor.tracker.statemachine.factory;

import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration;
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext;
import com.siemens.mobility.sensor.tracker.statemachine.states.AdaptiveTrackerState;

public interface AdaptiveTrackerStateFactory {
  /**
   * The stopped state is the only one created without a configuration.
   */
  AdaptiveTrackerState createStoppedState(AdaptiveTrackerContext context);

  AdaptiveTrackerState createLowState(AdaptiveTrackerContext context, AdaptiveTrackerConfiguration config);

  AdaptiveTrackerState createMediumState(AdaptiveTrackerContext context, AdaptiveTrackerConfiguration config);

  AdaptiveTrackerState createHighPlusState(AdaptiveTrackerContext context, AdaptiveTrackerConfiguration config);

  AdaptiveTrackerState createHighState(AdaptiveTrackerContext context, AdaptiveTrackerConfiguration config);
}
