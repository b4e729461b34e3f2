/*
 * Returns the Android Context supplied by SensorsModule. It needs no other input, so get() simply
 * delegates to the static method.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;


import dagger.internal.Factory;

public final class SensorsModule_ProvideContextFactory implements Factory<Context> {
  private final SensorsModule module;

  public SensorsModule_ProvideContextFactory(SensorsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SensorsModule_ProvideContextFactory create(SensorsModule module) {
    return new SensorsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SensorsModule instance) {
    Context context = instance.provideContext();
    // A null Context from the module throws a NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
