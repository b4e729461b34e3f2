package com.siemens.mobility.sensor.sensors.ble;

import androidx.annotation.NonNull;

import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ble.model.BeaconEventSensorDto;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Scanner for Bluetooth LE beacons.
 */
public interface BleScanner {

    /**
     * Starts scanning for beacons.
     * <p/>
     * The scan is configured with the provided BleManagerConfiguration instance.
     *
     * @param config   the configuration for this scanner.
     * @return a stream emitting beacon events.
     */
    @NonNull
    Observable<BeaconEventSensorDto> scan(@NonNull BleManagerConfiguration config);

    /**
     * Stops a previously started scan.
     *
     * @return a completable emitting success or failure.
     */
    @NonNull
    Completable stop();
}
