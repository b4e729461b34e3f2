/*
 * Dagger Factory that builds an AccelerometerManagerFactory. It resolves five dependencies from
 * their Providers and hands them to AccelerometerModule.provideAccelerometerManagerFactory. The
 * dependencies are the update service, the acceleration event bus, the acceleration repository,
 * the accelerometer configuration repository and WorkManager. The Providers are stored, not
 * resolved, so the dependencies are fetched on every get() call. This class keeps no cache, so
 * sharing across calls depends only on how the Providers are scoped. Each result is checked for
 * null before it is returned.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository;
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateService;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccelerometerModule_ProvideAccelerometerManagerFactoryFactory implements Factory<AccelerometerManagerFactory> {
  /**
   * Module instance whose provides method does the real construction.
   */
  private final AccelerometerModule module;

  /**
   * Providers are held instead of values, so each get() may see a fresh or a shared instance
   * depending on that Provider's scope.
   */
  private final Provider<AccelerometerUpdateService> accelerometerUpdateServiceProvider;

  private final Provider<EventBus<Acceleration>> eventBusProvider;

  private final Provider<AccelerationRepository> accelerationRepositoryProvider;

  private final Provider<SensorConfigurationRepository<AccelerometerManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public AccelerometerModule_ProvideAccelerometerManagerFactoryFactory(AccelerometerModule module,
      Provider<AccelerometerUpdateService> accelerometerUpdateServiceProvider,
      Provider<EventBus<Acceleration>> eventBusProvider,
      Provider<AccelerationRepository> accelerationRepositoryProvider,
      Provider<SensorConfigurationRepository<AccelerometerManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.accelerometerUpdateServiceProvider = accelerometerUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.accelerationRepositoryProvider = accelerationRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Resolves all five Providers, in argument order, on every call, then delegates to the static
   * helper.
   */
  @Override
  public AccelerometerManagerFactory get() {
    return provideAccelerometerManagerFactory(module, accelerometerUpdateServiceProvider.get(), eventBusProvider.get(), accelerationRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }

  /**
   * Static construction path used by the component wiring. It is equivalent to calling the
   * constructor.
   */
  public static AccelerometerModule_ProvideAccelerometerManagerFactoryFactory create(
      AccelerometerModule module,
      Provider<AccelerometerUpdateService> accelerometerUpdateServiceProvider,
      Provider<EventBus<Acceleration>> eventBusProvider,
      Provider<AccelerationRepository> accelerationRepositoryProvider,
      Provider<SensorConfigurationRepository<AccelerometerManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new AccelerometerModule_ProvideAccelerometerManagerFactoryFactory(module, accelerometerUpdateServiceProvider, eventBusProvider, accelerationRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  /**
   * Static form, so the component can call the module directly when it already holds the
   * dependency values and needs no Factory object.
   */
  public static AccelerometerManagerFactory provideAccelerometerManagerFactory(
      AccelerometerModule instance, AccelerometerUpdateService accelerometerUpdateService,
      EventBus<Acceleration> sensorEventBus, AccelerationRepository accelerationRepository,
      SensorConfigurationRepository<AccelerometerManagerConfiguration> sensorConfigurationRepository,
      WorkManager workManager) {
    AccelerometerManagerFactory manager = instance.provideAccelerometerManagerFactory(accelerometerUpdateService, sensorEventBus, accelerationRepository, sensorConfigurationRepository, workManager);
    // Dagger throws NullPointerException here if the module method returned null, because the
    // binding is non-nullable.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
