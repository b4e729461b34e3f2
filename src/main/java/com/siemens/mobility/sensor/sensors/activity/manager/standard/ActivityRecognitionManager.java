package com.siemens.mobility.sensor.sensors.activity.manager.standard;

import com.siemens.mobility.sensor.sensors.SensorManager;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;

/**
 * Interface for a configurable activity recognition sensor manager.
 * <p>
 * To use a custom ManagerConfiguration, see {@link ActivityRecognitionManagerConfiguration}.
 *
 */
public interface ActivityRecognitionManager extends SensorManager<ActivityRecognitionManagerConfiguration> {
}
