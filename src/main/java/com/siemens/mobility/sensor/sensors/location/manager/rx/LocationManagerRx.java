package com.siemens.mobility.sensor.sensors.location.manager.rx;

import com.siemens.mobility.sensor.persistence.entity.sensors.Location;
import com.siemens.mobility.sensor.sensors.SensorManagerRx;
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration;

import io.reactivex.Single;

/**
 * Rx location manager that adds a lookup of the last cached location.
 */
public interface LocationManagerRx extends SensorManagerRx<LocationManagerConfiguration, Location> {

    /**
     * Requests the last known cached {@link Location}.
     * @return a {@link Single} which delivers the Location if available.
     */
    Single<Location> getLastLocation();
}
