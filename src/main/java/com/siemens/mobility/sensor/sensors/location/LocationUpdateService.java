package com.siemens.mobility.sensor.sensors.location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Location access through Single and Completable results. Starting and stopping updates are
 * separate calls, and requestedLocationUpdates reports a Boolean. getCurrentLocation takes a
 * cancellation token and a timeout whose unit follows the parameter name.
 */
public interface LocationUpdateService {
    /**
     * Requests the current {@link Location}.
     *
     * @return a {@link Single} which delivers the Location if everything went fine.
     */
    @NonNull
    Single<Location> getCurrentLocation(CancellationToken cancellationToken, int timeoutInSeconds);

    /**
     * Requests the last known cached {@link Location}.
     *
     * @return a {@link Single} which delivers the Location if available.
     */
    @NonNull
    Single<Location> getLastLocation();

    /**
     * @return a {@link Single} which delivers a Boolean value.
     */
    @NonNull
    Single<Boolean> requestedLocationUpdates();

    /**
     * Start tracking the user´s location.
     *
     * @return a {@link Completable} which delivers nothing.
     */
    @NonNull
    Completable requestLocationUpdates(LocationRequest locationRequest);

    /**
     * Stop tracking the user´s location.
     *
     * @return a {@link Completable} which delivers nothing.
     */
    @NonNull
    Completable removeLocationUpdates();
}
