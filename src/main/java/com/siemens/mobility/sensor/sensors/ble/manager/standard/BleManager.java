/*
 * Fixes the BLE manager's configuration type to BleManagerConfiguration, adding no members.
 */
package com.siemens.mobility.sensor.sensors.ble.manager.standard;

import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;

public interface BleManager extends BleManagerInternal<BleManagerConfiguration> {}
