/*
 * Gets the Android SensorManager from SensorsModule, using a Context resolved from its provider on
 * each get(). The static method performs the module call and the null check, and can be called
 * directly with a Context.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;
import android.hardware.SensorManager;


import dagger.internal.Factory;
import javax.inject.Provider;

public final class SensorsModule_ProvideSensorManagerFactory implements Factory<SensorManager> {
  private final SensorsModule module;

  private final Provider<Context> contextProvider;

  public SensorsModule_ProvideSensorManagerFactory(SensorsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager get() {
    return provideSensorManager(module, contextProvider.get());
  }

  public static SensorsModule_ProvideSensorManagerFactory create(SensorsModule module,
      Provider<Context> contextProvider) {
    return new SensorsModule_ProvideSensorManagerFactory(module, contextProvider);
  }

  public static SensorManager provideSensorManager(SensorsModule instance, Context context) {
    SensorManager manager = instance.provideSensorManager(context);
    // Throws a NullPointerException if the module returns null, so a missing manager shows up when
    // it is injected rather than when it is first used.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
