/*
 * Rx orientation manager contract: SensorManagerRx with OrientationManagerConfiguration and
 * Orientation as its type arguments, adding no members.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager.rx;

import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;
import com.siemens.mobility.sensor.sensors.SensorManagerRx;
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration;

public interface OrientationManagerRx extends SensorManagerRx<OrientationManagerConfiguration, Orientation> {
}
