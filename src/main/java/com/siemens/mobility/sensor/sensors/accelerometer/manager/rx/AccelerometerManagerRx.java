/*
 * Binds the Rx sensor-manager contract to accelerometer configuration and Acceleration data
 * points, so startListening emits Acceleration values.
 */
package com.siemens.mobility.sensor.sensors.accelerometer.manager.rx;

import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;
import com.siemens.mobility.sensor.sensors.SensorManagerRx;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration;

@SuppressWarnings("unused")
public interface AccelerometerManagerRx extends SensorManagerRx<AccelerometerManagerConfiguration, Acceleration> {
}
