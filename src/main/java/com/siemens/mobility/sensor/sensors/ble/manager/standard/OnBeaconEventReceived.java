/*
 * Single-method listener that receives one beacon event per call as a BeaconEventSensorDto.
 */
package com.siemens.mobility.sensor.sensors.ble.manager.standard;

import com.siemens.mobility.sensor.sensors.ble.model.BeaconEventSensorDto;

public interface OnBeaconEventReceived {
    void onBeaconEventReceived(BeaconEventSensorDto beaconEventSensorDto);
}
