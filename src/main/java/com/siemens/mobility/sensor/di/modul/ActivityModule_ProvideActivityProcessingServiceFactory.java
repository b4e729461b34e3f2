/*
 * Dagger Factory for ActivityProcessingService. get() calls
 * ActivityModule.provideActivityProcessingService with no dependencies and rejects a null result.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.activity.ActivityProcessingService;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityProcessingServiceFactory implements Factory<ActivityProcessingService> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityProcessingServiceFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper on every call, with no caching here.
   */
  @Override
  public ActivityProcessingService get() {
    return provideActivityProcessingService(module);
  }

  public static ActivityModule_ProvideActivityProcessingServiceFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivityProcessingServiceFactory(module);
  }

  public static ActivityProcessingService provideActivityProcessingService(
      ActivityModule instance) {
    ActivityProcessingService service = instance.provideActivityProcessingService();
    // Throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
