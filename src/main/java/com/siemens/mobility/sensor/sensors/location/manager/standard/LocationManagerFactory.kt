/*
 * Builds the raw location manager from its injected parts: the update service, a Location event
 * bus, the location and configuration repositories, and WorkManager. The factory holds these five
 * and passes all of them to each manager it creates.
 */
package com.siemens.mobility.sensor.sensors.location.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration

@Keep
class LocationManagerFactory(private val locationUpdateService: LocationUpdateService,
                             private val eventBus: EventBus<Location>,
                             private val locationRepository: LocationRepository,
                             private val sensorConfigurationRepository: SensorConfigurationRepository<LocationManagerConfiguration>,
                             private val workManager: WorkManager) {
    /**
     * This is a getter, not a stored value: every read constructs a new RawLocationManager, so two
     * reads give distinct instances that share the same dependencies.
     */
    val rawLocationManager: LocationManager
        get() = RawLocationManager(
            locationUpdateService,
            eventBus,
            locationRepository,
            sensorConfigurationRepository,
            workManager
        )
}
