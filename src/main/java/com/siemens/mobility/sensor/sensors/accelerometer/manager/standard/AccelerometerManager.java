package com.siemens.mobility.sensor.sensors.accelerometer.manager.standard;

import com.siemens.mobility.sensor.sensors.SensorManager;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration;

/**
 * The accelerometer manager is a configurable accelerometer sensor manager.
 * <p>
 * More about the {@code AccelerometerManager} can be found {@link SensorManager}
 *
 */
@SuppressWarnings("unused")
public interface AccelerometerManager extends SensorManager<AccelerometerManagerConfiguration> {
}
