/*
 * The two directions of a shift: UP or DOWN.
 */
package com.siemens.mobility.sensor.tracker.helper;

public enum ShiftType {
  UP,
  DOWN
}
