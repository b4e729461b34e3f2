/*
 * Builds the ActivityRecognitionManagerRxFactory by taking the standard
 * ActivityRecognitionManagerFactory from its provider and passing it to ActivityModule's provides
 * method. The Rx factory can therefore only be made once the standard factory can. get() resolves
 * that one dependency and calls the static provideActivityRecognitionManagerRxFactory, which
 * rejects a null result.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.activity.manager.rx.ActivityRecognitionManagerRxFactory;
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityRecognitionManagerRxFactoryFactory implements Factory<ActivityRecognitionManagerRxFactory> {
  private final ActivityModule module;

  private final Provider<ActivityRecognitionManagerFactory> activityRecognitionManagerFactoryProvider;

  public ActivityModule_ProvideActivityRecognitionManagerRxFactoryFactory(ActivityModule module,
      Provider<ActivityRecognitionManagerFactory> activityRecognitionManagerFactoryProvider) {
    this.module = module;
    this.activityRecognitionManagerFactoryProvider = activityRecognitionManagerFactoryProvider;
  }

  @Override
  public ActivityRecognitionManagerRxFactory get() {
    // The standard factory is requested on every call, so whether two Rx factories share one
    // standard factory depends on what that provider returns.
    return provideActivityRecognitionManagerRxFactory(module, activityRecognitionManagerFactoryProvider.get());
  }

  public static ActivityModule_ProvideActivityRecognitionManagerRxFactoryFactory create(
      ActivityModule module,
      Provider<ActivityRecognitionManagerFactory> activityRecognitionManagerFactoryProvider) {
    return new ActivityModule_ProvideActivityRecognitionManagerRxFactoryFactory(module, activityRecognitionManagerFactoryProvider);
  }

  public static ActivityRecognitionManagerRxFactory provideActivityRecognitionManagerRxFactory(
      ActivityModule instance,
      ActivityRecognitionManagerFactory activityRecognitionManagerFactory) {
    ActivityRecognitionManagerRxFactory proxyResult = instance.provideActivityRecognitionManagerRxFactory(activityRecognitionManagerFactory);
    // A null from the module fails here with a NullPointerException rather than reaching the class
    // being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
