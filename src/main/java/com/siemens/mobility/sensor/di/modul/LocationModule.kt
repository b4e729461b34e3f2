/*
 * Constructs the location pipeline on top of the fused location client from Google Play services.
 * It builds an update service from that client and the context, and a standard manager factory
 * joining the service with a location event bus, repository, configuration and WorkManager. An Rx
 * factory and a RequestableLocation are then derived from that standard factory, so passing the
 * same factory instance to both keeps them tied to it.
 */
package com.siemens.mobility.sensor.di.modul

import android.content.Context
import androidx.work.WorkManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.eventbus.EventBusImpl
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService
import com.siemens.mobility.sensor.sensors.location.LocationUpdateServiceImpl
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.sensors.location.manager.rx.LocationManagerRxFactory
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory

class LocationModule {

    /**
     * Creates a new bus on each call, so the instance given to the manager factory has to be kept
     * if other code is to use that same bus.
     */
    fun provideLocationEventBus(): EventBus<Location> = EventBusImpl()

    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    fun provideLocationUpdateService(
        context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient
    ): LocationUpdateService =
        LocationUpdateServiceImpl(context, fusedLocationProviderClient)

    fun provideLocationManagerFactory(
        locationUpdateService: LocationUpdateService,
        eventBus: EventBus<Location>,
        locationRepository: LocationRepository,
        sensorConfigurationRepository: SensorConfigurationRepository<LocationManagerConfiguration>,
        workManager: WorkManager
    ): LocationManagerFactory = LocationManagerFactory(
        locationUpdateService,
        eventBus,
        locationRepository,
        sensorConfigurationRepository,
        workManager
    )

    fun provideLocationManagerRxFactory(locationManagerFactory: LocationManagerFactory): LocationManagerRxFactory =
        LocationManagerRxFactory(locationManagerFactory)

    /**
     * Reads rawLocationManager from the given factory when created and wraps that manager instead
     * of building a new one.
     */
    fun provideRequestableLocation(locationManagerFactory: LocationManagerFactory): RequestableLocation =
        RequestableLocation(locationManagerFactory.rawLocationManager)

}
