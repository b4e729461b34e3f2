/*
 * Checked exception that carries only a message string.
 */
package com.siemens.mobility.sensor.tracker.error;

public final class AdaptiveTrackerException extends Exception {

  public AdaptiveTrackerException(String message) {
    super(message);
  }
}
