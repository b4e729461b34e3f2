package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory;

import eos.T50;
import eos.Ya;

/**
 * Supplies an ActivityRecognitionManagerFactory that ActivityModule builds from five dependencies.
 * No instance is kept here, so each get() call asks the module again.
 */
public final class ActivityModule_ProvideActivityRecognitionManagerFactoryFactory implements Ya<ActivityRecognitionManagerFactory> {
  private final ActivityModule module;

  private final T50<ActivityRecognitionUpdateService> activityRecognitionUpdateServiceProvider;

  private final T50<EventBus<Activity>> eventBusProvider;

  private final T50<ActivityRepository> activityRepositoryProvider;

  private final T50<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final T50<WorkManager> workManagerProvider;

  public ActivityModule_ProvideActivityRecognitionManagerFactoryFactory(ActivityModule module,
      T50<ActivityRecognitionUpdateService> activityRecognitionUpdateServiceProvider,
      T50<EventBus<Activity>> eventBusProvider,
      T50<ActivityRepository> activityRepositoryProvider,
      T50<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> sensorConfigurationRepositoryProvider,
      T50<WorkManager> workManagerProvider) {
    // The constructor only stores references and resolves nothing. A null module or provider
    // therefore goes unnoticed until get() dereferences it.
    this.module = module;
    this.activityRecognitionUpdateServiceProvider = activityRecognitionUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ActivityRecognitionManagerFactory get() {
    // Every dependency is fetched again on each call, in argument order: update service, event
    // bus, repository, configuration repository, then WorkManager.
    return provideActivityRecognitionManagerFactory(module, activityRecognitionUpdateServiceProvider.get(), eventBusProvider.get(), activityRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }

  public static ActivityModule_ProvideActivityRecognitionManagerFactoryFactory create(ActivityModule module,
      T50<ActivityRecognitionUpdateService> activityRecognitionUpdateServiceProvider,
      T50<EventBus<Activity>> eventBusProvider,
      T50<ActivityRepository> activityRepositoryProvider,
      T50<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> sensorConfigurationRepositoryProvider,
      T50<WorkManager> workManagerProvider) {
    return new ActivityModule_ProvideActivityRecognitionManagerFactoryFactory(module, activityRecognitionUpdateServiceProvider, eventBusProvider, activityRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies. It skips the providers, but
   * the module's result still passes through c.y before it is returned.
   */
  public static ActivityRecognitionManagerFactory provideActivityRecognitionManagerFactory(
      ActivityModule instance, ActivityRecognitionUpdateService activityRecognitionUpdateService,
      EventBus<Activity> activityRecognitionResultEventBus,
      ActivityRepository activityRepository,
      SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> sensorConfigurationrepository,
      WorkManager workManager) {
    ActivityRecognitionManagerFactory proxyResult = instance.provideActivityRecognitionManagerFactory(activityRecognitionUpdateService, activityRecognitionResultEventBus, activityRepository, sensorConfigurationrepository, workManager);
    c.y(proxyResult);
    return proxyResult;
  }
}
