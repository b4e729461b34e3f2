/*
 * Supplies a LocationManagerFactory by taking five dependencies from their providers and passing
 * them to LocationModule's provides method. The five are the location update service, the Location
 * event bus, the location repository, the location configuration repository and the WorkManager.
 * get() resolves them in argument order and calls the static provideLocationManagerFactory, which
 * rejects a null result. Its inputs match the activity manager factory one for one, with location
 * types in place of activity types.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository;
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService;
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationModule_ProvideLocationManagerFactoryFactory implements Factory<LocationManagerFactory> {
  private final LocationModule module;

  private final Provider<LocationUpdateService> locationUpdateServiceProvider;

  private final Provider<EventBus<Location>> eventBusProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Typed to LocationManagerConfiguration, so only location configuration can be supplied here.
   */
  private final Provider<SensorConfigurationRepository<LocationManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public LocationModule_ProvideLocationManagerFactoryFactory(LocationModule module,
      Provider<LocationUpdateService> locationUpdateServiceProvider,
      Provider<EventBus<Location>> eventBusProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SensorConfigurationRepository<LocationManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.locationUpdateServiceProvider = locationUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LocationManagerFactory get() {
    // With left-to-right evaluation the update service is resolved first. An exception from any
    // provider stops the rest and skips the module call.
    return provideLocationManagerFactory(module, locationUpdateServiceProvider.get(), eventBusProvider.get(), locationRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same six arguments in the same order.
   */
  public static LocationModule_ProvideLocationManagerFactoryFactory create(LocationModule module,
      Provider<LocationUpdateService> locationUpdateServiceProvider,
      Provider<EventBus<Location>> eventBusProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SensorConfigurationRepository<LocationManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new LocationModule_ProvideLocationManagerFactoryFactory(module, locationUpdateServiceProvider, eventBusProvider, locationRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  /**
   * Lets a caller with ready instances skip the providers; the argument order must match
   * LocationModule's method.
   */
  public static LocationManagerFactory provideLocationManagerFactory(LocationModule instance,
      LocationUpdateService locationUpdateService, EventBus<Location> locationEventBus,
      LocationRepository locationRepository,
      SensorConfigurationRepository<LocationManagerConfiguration> sensorConfigurationrepository,
      WorkManager workManager) {
    LocationManagerFactory proxyResult = instance.provideLocationManagerFactory(locationUpdateService, locationEventBus, locationRepository, sensorConfigurationrepository, workManager);
    // A null from the module raises a NullPointerException before anything is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
