/*
 * Holds a fixed, shared list of four FieldDevice samples, exposed through the INSTANCE singleton.
 * Each sample is built from a two-character code, a hex payload string and a null third argument.
 */
package com.siemens.mobility.sensor.sensors.ble.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SampleDevices {
  public static final SampleDevices INSTANCE = new SampleDevices();

  private SampleDevices() {
  }

  private static final List<FieldDevice> devices = CollectionsKt.listOf(
      new FieldDevice("FF", "4C000215", null),
      new FieldDevice("FF", "4C000215ACB6809BD4DE47AD92CBDD3FE5B304240B6D1395", null),
      new FieldDevice("16", "AAFE00FBACB6809BD4DE47AD92CB000000000093", null),
      new FieldDevice("16", "AAFE20000BA01", null)
  );

  public final List<FieldDevice> getDevices() {
    return devices;
  }
}
