/*
 * Supplies an ActivityRecognitionManagerFactory by taking five dependencies from their providers
 * and passing them to ActivityModule's provides method. The five are the update service, the
 * Activity event bus, the activity repository, the configuration repository and the WorkManager.
 * get() resolves all five and hands them, with the module, to the static
 * provideActivityRecognitionManagerFactory. That method calls the module and rejects a null
 * result. The module and providers are fixed at construction, and nothing is cached here, so every
 * get() reaches the module again.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityRecognitionManagerFactoryFactory implements Factory<ActivityRecognitionManagerFactory> {
  /**
   * Module whose provides method builds the result; this class only forwards to it and keeps no
   * state of its own beyond these references.
   */
  private final ActivityModule module;

  private final Provider<ActivityRecognitionUpdateService> activityRecognitionUpdateServiceProvider;

  private final Provider<EventBus<Activity>> eventBusProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  /**
   * Typed to ActivityRecognitionManagerConfiguration, so only that configuration kind can be
   * injected through this provider.
   */
  private final Provider<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public ActivityModule_ProvideActivityRecognitionManagerFactoryFactory(ActivityModule module,
      Provider<ActivityRecognitionUpdateService> activityRecognitionUpdateServiceProvider,
      Provider<EventBus<Activity>> eventBusProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.activityRecognitionUpdateServiceProvider = activityRecognitionUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ActivityRecognitionManagerFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are not asked and the module is never called.
    return provideActivityRecognitionManagerFactory(module, activityRecognitionUpdateServiceProvider.get(), eventBusProvider.get(), activityRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same six arguments in the same order.
   */
  public static ActivityModule_ProvideActivityRecognitionManagerFactoryFactory create(ActivityModule module,
      Provider<ActivityRecognitionUpdateService> activityRecognitionUpdateServiceProvider,
      Provider<EventBus<Activity>> eventBusProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new ActivityModule_ProvideActivityRecognitionManagerFactoryFactory(module, activityRecognitionUpdateServiceProvider, eventBusProvider, activityRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  /**
   * Lets a caller that already holds the five instances skip the providers; the parameter order
   * mirrors the module method.
   */
  public static ActivityRecognitionManagerFactory provideActivityRecognitionManagerFactory(
      ActivityModule instance, ActivityRecognitionUpdateService activityRecognitionUpdateService,
      EventBus<Activity> activityRecognitionResultEventBus,
      ActivityRepository activityRepository,
      SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> sensorConfigurationrepository,
      WorkManager workManager) {
    ActivityRecognitionManagerFactory proxyResult = instance.provideActivityRecognitionManagerFactory(activityRecognitionUpdateService, activityRecognitionResultEventBus, activityRepository, sensorConfigurationrepository, workManager);
    // Throws a NullPointerException if the module returned null, so get() never hands out null.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
