/*
 * Defines the callback-based location contract, adding one-off current and last-known location
 * queries to the generic sensor manager.
 */
package com.siemens.mobility.sensor.sensors.location.manager.standard

import androidx.annotation.Keep

import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration

@Keep
interface LocationManager: SensorManager<LocationManagerConfiguration> {
    /**
     * Callers that omit the priority get the default value given here.
     */
    fun getCurrentLocation(received: SensorManager.OnDataPointReceived, priority: Int = 102)
    fun getLastLocation(received: SensorManager.OnDataPointReceived)
}
