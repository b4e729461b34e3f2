package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository;
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService;
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;

import eos.T50;
import eos.Ya;

/**
 * Supplies a LocationManagerFactory built by LocationModule. It mirrors the activity manager
 * factory, with LocationUpdateService and LocationRepository in place of their activity
 * counterparts.
 */
public final class LocationModule_ProvideLocationManagerFactoryFactory implements Ya<LocationManagerFactory> {
  private final LocationModule module;

  private final T50<LocationUpdateService> locationUpdateServiceProvider;

  private final T50<EventBus<Location>> eventBusProvider;

  private final T50<LocationRepository> locationRepositoryProvider;

  private final T50<SensorConfigurationRepository<LocationManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final T50<WorkManager> workManagerProvider;

  public LocationModule_ProvideLocationManagerFactoryFactory(LocationModule module,
      T50<LocationUpdateService> locationUpdateServiceProvider,
      T50<EventBus<Location>> eventBusProvider,
      T50<LocationRepository> locationRepositoryProvider,
      T50<SensorConfigurationRepository<LocationManagerConfiguration>> sensorConfigurationRepositoryProvider,
      T50<WorkManager> workManagerProvider) {
    // Nothing is resolved at construction, so this object can exist before any of its dependencies
    // are built.
    this.module = module;
    this.locationUpdateServiceProvider = locationUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LocationManagerFactory get() {
    // Each call fetches the update service, event bus, repository, configuration repository and
    // WorkManager anew, in that order.
    return provideLocationManagerFactory(module, locationUpdateServiceProvider.get(), eventBusProvider.get(), locationRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }

  public static LocationModule_ProvideLocationManagerFactoryFactory create(LocationModule module,
      T50<LocationUpdateService> locationUpdateServiceProvider,
      T50<EventBus<Location>> eventBusProvider,
      T50<LocationRepository> locationRepositoryProvider,
      T50<SensorConfigurationRepository<LocationManagerConfiguration>> sensorConfigurationRepositoryProvider,
      T50<WorkManager> workManagerProvider) {
    return new LocationModule_ProvideLocationManagerFactoryFactory(module, locationUpdateServiceProvider, eventBusProvider, locationRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  /**
   * For callers that already hold the dependencies. The module's result still goes through c.y
   * before it is returned.
   */
  public static LocationManagerFactory provideLocationManagerFactory(LocationModule instance,
      LocationUpdateService locationUpdateService, EventBus<Location> locationEventBus,
      LocationRepository locationRepository,
      SensorConfigurationRepository<LocationManagerConfiguration> sensorConfigurationrepository,
      WorkManager workManager) {
    LocationManagerFactory proxyResult = instance.provideLocationManagerFactory(locationUpdateService, locationEventBus, locationRepository, sensorConfigurationrepository, workManager);
    c.y(proxyResult);
    return proxyResult;
  }
}
