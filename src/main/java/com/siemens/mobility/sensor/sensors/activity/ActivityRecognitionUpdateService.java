package com.siemens.mobility.sensor.sensors.activity;

import io.reactivex.Completable;

/**
 * Requests activity recognition updates.
 */
public interface ActivityRecognitionUpdateService {

    /**
     * Request activity updates.
     *
     * @return completable
     */
    Completable requestActivityUpdates(long myActivityRecognitionIntervalInMillis);

    /**
     * Remove activity updates.
     *
     * @return completable
     */
    Completable removeActivityUpdates();

}
