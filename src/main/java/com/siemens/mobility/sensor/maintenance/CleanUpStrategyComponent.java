package com.siemens.mobility.sensor.maintenance;

import androidx.annotation.Keep;

/**
 * Components whose stored data can be cleaned up.
 */
@Keep
public enum CleanUpStrategyComponent {

    LOCATION,

    ACTIVITY,

    BLE,

    PEDOMETER,

    ORIENTATION,

    ACCELEROMETER,

    /**
     * SensorLoggerConfiguration's default clean-up strategy uses this component.
     */
    SENSOR_LOGGER
}
