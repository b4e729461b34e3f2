package com.siemens.mobility.sensor.sensors.ble.manager.standard;

import com.siemens.mobility.sensor.sensors.ConfigurableManager;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;

import eos.Callback;
import eos.Unit;

/**
 * Callback-based BLE manager contract, generic over its configuration type.
 */
public interface BleManagerInternal<SENSOR_CONFIGURATION extends ManagerConfiguration> extends ConfigurableManager<SENSOR_CONFIGURATION> {

    /**
     * Beacon events go to onBeaconEventReceived, and creation or failure is reported through the
     * two callbacks.
     */
    void start(
        SENSOR_CONFIGURATION configuration,
        OnBeaconEventReceived onBeaconEventReceived,
        Callback<? super String, Unit> onEmitterCreation,
        Callback<? super Throwable, Unit> onEmitterError
    );

    void stop(Callback<? super String, Unit> onSuccess, Callback<? super Throwable, Unit> onEmitterError);
}
