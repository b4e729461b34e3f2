/*
 * Supplies the ActivityRecognitionUpdateService by taking a Context from its provider and passing
 * it to ActivityModule's provides method. This service type is the first input the activity
 * manager factory provider asks for. A null service from the module fails in the static method
 * with a NullPointerException.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityRecognitionUpdateServiceFactory implements Factory<ActivityRecognitionUpdateService> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideActivityRecognitionUpdateServiceFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityRecognitionUpdateService get() {
    // The Context is resolved afresh on each call, just before the module is asked for the
    // service.
    return provideActivityRecognitionUpdateService(module, contextProvider.get());
  }

  public static ActivityModule_ProvideActivityRecognitionUpdateServiceFactory create(
      ActivityModule module, Provider<Context> contextProvider) {
    return new ActivityModule_ProvideActivityRecognitionUpdateServiceFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context and want the same null check.
   */
  public static ActivityRecognitionUpdateService provideActivityRecognitionUpdateService(
      ActivityModule instance, Context context) {
    ActivityRecognitionUpdateService proxyResult = instance.provideActivityRecognitionUpdateService(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
