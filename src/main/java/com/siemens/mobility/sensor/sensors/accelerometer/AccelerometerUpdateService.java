package com.siemens.mobility.sensor.sensors.accelerometer;

import eos.Completable;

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
