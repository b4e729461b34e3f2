/*
 * Three-way activity classification: stationary, in motion, or undefined.
 */
package com.siemens.mobility.sensor.tracker.enums;

public enum SimpleActivityState {
  STATIONARY,
  IN_MOTION,
  UNDEFINED
}
