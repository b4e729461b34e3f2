/*
 * Wraps the raw location manager from the injected factory in an Rx adapter, building a new one on
 * each read.
 */
package com.siemens.mobility.sensor.sensors.location.manager.rx

import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory

class LocationManagerRxFactory(private val locationManagerFactory: LocationManagerFactory) {
    val rawLocationManagerRx: LocationManagerRx
        get() = RawLocationManagerRx(locationManagerFactory.rawLocationManager)
}
