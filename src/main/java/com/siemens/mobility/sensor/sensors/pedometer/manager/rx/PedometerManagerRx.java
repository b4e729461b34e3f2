package com.siemens.mobility.sensor.sensors.pedometer.manager.rx;

import com.siemens.mobility.sensor.persistence.entity.DataPoint;
import com.siemens.mobility.sensor.sensors.SensorManagerRx;
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration;

/**
 * Rx variant of the pedometer's sensor manager.
 *
 * NOTE: This interface does not provide any further methods than described within {@link SensorManagerRx}.
 *
 * @see SensorManagerRx
 * @param <T> Data point type handled by the pedometer manager.
 */
public interface PedometerManagerRx<T extends DataPoint> extends SensorManagerRx<PedometerManagerConfiguration, T> { }
