/*
 * Measurement kinds, each with a fixed integer code, grouped in the 100s, 200s and 300.
 */
package com.siemens.mobility.sensor.tracker.enums;

public enum Measurement {
  CURRENT(100),

  LAST_KNOWN(101),

  LOW(201),

  MEDIUM(202),

  HIGH(203),

  HIGH_PLUS(204),

  STOPPED(300);

  private final int code;

  Measurement(int code) {
    this.code = code;
  }

  public final int getCode() {
    return this.code;
  }
}
