/*
 * Supplies a WorkManager to Dagger by passing a Context from its provider to
 * UtilModule.provideWorkManager; the static provideWorkManager makes that call and throws a
 * NullPointerException if the module returns null.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import androidx.work.WorkManager;


import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideWorkManagerFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UtilModule_ProvideWorkManagerFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(UtilModule instance, Context context) {
    WorkManager manager = instance.provideWorkManager(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public WorkManager get() {
    // The context is fetched and the module called on every get(); this class holds no WorkManager
    // of its own.
    return provideWorkManager(module, contextProvider.get());
  }
}
