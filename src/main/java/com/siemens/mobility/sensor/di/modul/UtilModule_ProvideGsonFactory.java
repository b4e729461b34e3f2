package com.siemens.mobility.sensor.di.modul;


import dagger.internal.Factory;
import com.google.gson.Gson;

/**
 * Gson needs no dependencies here, so the factory holds only the module and forwards each get()
 * to it.
 */
public final class UtilModule_ProvideGsonFactory implements Factory<Gson> {
  private final UtilModule module;

  public UtilModule_ProvideGsonFactory(UtilModule module) {
    this.module = module;
  }

  public static UtilModule_ProvideGsonFactory create(UtilModule module) {
    return new UtilModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(UtilModule instance) {
    Gson gson = instance.provideGson();
    dagger.internal.Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
