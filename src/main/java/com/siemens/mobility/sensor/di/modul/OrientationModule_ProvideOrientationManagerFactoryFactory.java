/*
 * Builds an OrientationManagerFactory from an OrientationUpdateService, an EventBus of Orientation
 * values, an OrientationRepository, a configuration repository typed to
 * OrientationManagerConfiguration, and WorkManager. create() and the constructor only store the
 * module and the five providers, so no dependency is resolved until get(). get() then resolves
 * each provider in declaration order and forwards the results to
 * OrientationModule.provideOrientationManagerFactory, refusing a null result. The same module
 * instance is reused on every call, but this class does not cache the manager factory it returns.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository;
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateService;
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration;
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManagerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrientationModule_ProvideOrientationManagerFactoryFactory implements Factory<OrientationManagerFactory> {
  private final OrientationModule module;

  private final Provider<OrientationUpdateService> orientationUpdateServiceProvider;

  private final Provider<EventBus<Orientation>> eventBusProvider;

  private final Provider<OrientationRepository> orientationRepositoryProvider;

  /**
   * The type argument ties this repository to OrientationManagerConfiguration, so a repository
   * bound for another configuration type cannot satisfy this provider.
   */
  private final Provider<SensorConfigurationRepository<OrientationManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public OrientationModule_ProvideOrientationManagerFactoryFactory(OrientationModule module,
      Provider<OrientationUpdateService> orientationUpdateServiceProvider,
      Provider<EventBus<Orientation>> eventBusProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<SensorConfigurationRepository<OrientationManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.orientationUpdateServiceProvider = orientationUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.orientationRepositoryProvider = orientationRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It does nothing beyond storing the
   * providers, so creating this factory triggers no orientation setup.
   */
  public static OrientationModule_ProvideOrientationManagerFactoryFactory create(
      OrientationModule module,
      Provider<OrientationUpdateService> orientationUpdateServiceProvider,
      Provider<EventBus<Orientation>> eventBusProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<SensorConfigurationRepository<OrientationManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new OrientationModule_ProvideOrientationManagerFactoryFactory(module, orientationUpdateServiceProvider, eventBusProvider, orientationRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  public static OrientationManagerFactory provideOrientationManagerFactory(
      OrientationModule instance, OrientationUpdateService orientationUpdateService,
      EventBus<Orientation> eventBus, OrientationRepository orientationRepository,
      SensorConfigurationRepository<OrientationManagerConfiguration> sensorConfigurationRepository,
      WorkManager workManager) {
    OrientationManagerFactory factory = instance.provideOrientationManagerFactory(orientationUpdateService, eventBus, orientationRepository, sensorConfigurationRepository, workManager);
    // Throws NullPointerException when the module returns null, so a missing manager factory fails
    // here instead of at its first use.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public OrientationManagerFactory get() {
    // The five provider calls run left to right before the module method. If any provider throws,
    // provideOrientationManagerFactory is never invoked.
    return provideOrientationManagerFactory(module, orientationUpdateServiceProvider.get(), eventBusProvider.get(), orientationRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }
}
