package com.siemens.mobility.sensor.di.modul;

import com.google.android.gms.common.api.c;

import eos.Factory;
import eos.Gson2;

/**
 * Gson2 needs no dependencies here, so the factory holds only the module and forwards each get()
 * to it.
 */
public final class UtilModule_ProvideGsonFactory implements Factory<Gson2> {
  private final UtilModule module;

  public UtilModule_ProvideGsonFactory(UtilModule module) {
    this.module = module;
  }

  public static UtilModule_ProvideGsonFactory create(UtilModule module) {
    return new UtilModule_ProvideGsonFactory(module);
  }

  public static Gson2 provideGson(UtilModule instance) {
    Gson2 gson = instance.provideGson();
    c.y(gson);
    return gson;
  }

  @Override
  public Gson2 get() {
    return provideGson(module);
  }
}
