package com.siemens.mobility.sensor.sensors.accelerometer;

import io.reactivex.Completable;

/**
 * Retrieves accelerometer updates.
 */
public interface AccelerometerUpdateService {

    /**
     * Start retrieving accelerometer updates.
     *
     * @return completable
     */
    Completable requestAccelerometerUpdates();

    /**
     * Remove accelerometer updates.
     *
     * @return completable
     */
    Completable removeAccelerometerUpdates();
}
