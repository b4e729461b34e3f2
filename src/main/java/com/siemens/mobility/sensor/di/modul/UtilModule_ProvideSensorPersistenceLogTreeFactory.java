/*
 * Supplies a SensorLogPersistenceDebugTree to Dagger by combining a SensorLogRepository and a
 * WorkManager, obtained from providers, in UtilModule.provideSensorPersistenceLogTree. The
 * constructor and create() just store the providers; get() resolves both and goes through the
 * static method, which calls the module and fails on a null tree.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree;
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideSensorPersistenceLogTreeFactory implements Factory<SensorLogPersistenceDebugTree> {
  private final UtilModule module;

  private final Provider<SensorLogRepository> sensorLogRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public UtilModule_ProvideSensorPersistenceLogTreeFactory(UtilModule module,
      Provider<SensorLogRepository> sensorLogRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.sensorLogRepositoryProvider = sensorLogRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static UtilModule_ProvideSensorPersistenceLogTreeFactory create(UtilModule module,
      Provider<SensorLogRepository> sensorLogRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new UtilModule_ProvideSensorPersistenceLogTreeFactory(module, sensorLogRepositoryProvider, workManagerProvider);
  }

  /**
   * Shared by get() and by any caller that already holds the repository and WorkManager, so both
   * paths apply the same null check.
   */
  public static SensorLogPersistenceDebugTree provideSensorPersistenceLogTree(UtilModule instance,
      SensorLogRepository sensorLogRepository, WorkManager workManager) {
    SensorLogPersistenceDebugTree tree = instance.provideSensorPersistenceLogTree(sensorLogRepository, workManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(tree);
    return tree;
  }

  @Override
  public SensorLogPersistenceDebugTree get() {
    // The repository provider is resolved before the WorkManager provider, and every call builds
    // the tree through the module again rather than reusing one.
    return provideSensorPersistenceLogTree(module, sensorLogRepositoryProvider.get(), workManagerProvider.get());
  }
}
