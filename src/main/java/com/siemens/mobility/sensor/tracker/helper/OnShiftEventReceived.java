/*
 * Single-method callback interface that receives a ShiftEvent.
 */
package com.siemens.mobility.sensor.tracker.helper;

public interface OnShiftEventReceived {
  public void onShiftEventReceived(ShiftEvent shiftEvent);
}
