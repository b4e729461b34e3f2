/*
 * Standard orientation manager contract: SensorManager fixed to OrientationManagerConfiguration,
 * with no further members.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager.standard;

import com.siemens.mobility.sensor.sensors.SensorManager;
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration;

public interface OrientationManager extends SensorManager<OrientationManagerConfiguration> {

}
