/*
 * Supplies a LogCatLogger from SensorsModule with no dependencies; get() delegates straight to the
 * static method.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.logging.LogCatLogger;

import dagger.internal.Factory;

public final class SensorsModule_ProvideLoggerFactory implements Factory<LogCatLogger> {
  private final SensorsModule module;

  public SensorsModule_ProvideLoggerFactory(SensorsModule module) {
    this.module = module;
  }

  @Override
  public LogCatLogger get() {
    return provideLogger(module);
  }

  public static SensorsModule_ProvideLoggerFactory create(SensorsModule module) {
    return new SensorsModule_ProvideLoggerFactory(module);
  }

  public static LogCatLogger provideLogger(SensorsModule instance) {
    LogCatLogger logger = instance.provideLogger();
    // A null logger from the module throws a NullPointerException here, so injected code can use
    // the logger without its own null check.
    dagger.internal.Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
