/*
 * Maps each tracking mode to a LocationRequest priority: PASSIVE to no power, MODERATE to balanced
 * power accuracy, PRECISE to high accuracy.
 */
package com.siemens.mobility.sensor.tracker.configuration;

import com.google.android.gms.location.LocationRequest;

import kotlin.NoWhenBranchMatchedException;

public enum TrackingMode {
  PASSIVE,
  MODERATE,
  PRECISE;

  public final int toPriority() {
    int priority;
    switch(this) {
      case PASSIVE:
        priority = LocationRequest.PRIORITY_NO_POWER;
        break;
      case MODERATE:
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        break;
      case PRECISE:
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        break;
      // None of the three constants can reach this branch.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return priority;
  }
}
