/*
 * Binds the Rx sensor-manager contract to activity recognition configuration and Activity data
 * points, fixing the types used by configure and startListening.
 */
package com.siemens.mobility.sensor.sensors.activity.manager.rx;

import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;
import com.siemens.mobility.sensor.sensors.SensorManagerRx;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;

public interface ActivityRecognitionManagerRx extends SensorManagerRx<ActivityRecognitionManagerConfiguration, Activity> {

}
