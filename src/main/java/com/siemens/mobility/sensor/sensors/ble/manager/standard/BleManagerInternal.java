/*
 * Callback-based contract for running a BLE manager with a chosen configuration type. start takes
 * the configuration plus listeners for each beacon event, for emitter creation reported as a
 * string, and for errors. stop takes a listener for success, reported as a string, and one for
 * errors.
 */
package com.siemens.mobility.sensor.sensors.ble.manager.standard;

import com.siemens.mobility.sensor.sensors.ConfigurableManager;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface BleManagerInternal<SENSOR_CONFIGURATION extends ManagerConfiguration> extends ConfigurableManager<SENSOR_CONFIGURATION> {

    void start(
        SENSOR_CONFIGURATION configuration,
        OnBeaconEventReceived onBeaconEventReceived,
        Function1<? super String, Unit> onEmitterCreation,
        Function1<? super Throwable, Unit> onEmitterError
    );

    void stop(Function1<? super String, Unit> onSuccess, Function1<? super Throwable, Unit> onEmitterError);
}
