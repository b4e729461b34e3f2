package com.siemens.mobility.sensor.sensors.orientation;

import io.reactivex.Completable;

/**
 * Starts and stops orientation listening, each returning a Completable.
 */
public interface OrientationUpdateService {

    /**
     * Start listening to orientation changes.
     *
     * @return a {@link Completable} which delivers nothing.
     */
    Completable requestOrientationUpdates();

    /**
     * Stop listening to orientation changes.
     *
     * @return a {@link Completable} which delivers nothing.
     */
    Completable removeOrientationUpdates();
}
