/*
 * Rx-side name for the BLE scanner contract; it adds no members.
 */
package com.siemens.mobility.sensor.sensors.ble.manager.rx;

import com.siemens.mobility.sensor.sensors.ble.BleScanner;

public interface BleManagerRx extends BleScanner {}
