/*
 * Supplies an ActivityRepository by taking an ActivityDao from the injected provider and handing
 * it to the module's provideActivityRepository method. The factory holds only the module and that
 * provider. Each get() re-queries the provider and re-invokes the module, so this class neither
 * shares nor caches repositories.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideActivityRepositoryFactory implements Factory<ActivityRepository> {
  private final PersistenceModule module;

  private final Provider<ActivityDao> activityDaoProvider;

  public PersistenceModule_ProvideActivityRepositoryFactory(PersistenceModule module,
      Provider<ActivityDao> activityDaoProvider) {
    this.module = module;
    this.activityDaoProvider = activityDaoProvider;
  }

  public static PersistenceModule_ProvideActivityRepositoryFactory create(PersistenceModule module,
      Provider<ActivityDao> activityDaoProvider) {
    return new PersistenceModule_ProvideActivityRepositoryFactory(module, activityDaoProvider);
  }

  public static ActivityRepository provideActivityRepository(PersistenceModule instance,
      ActivityDao activityDao) {
    ActivityRepository repository = instance.provideActivityRepository(activityDao);
    // A null repository from the module is turned into a NullPointerException here, on both the
    // get() path and the static path.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public ActivityRepository get() {
    return provideActivityRepository(module, activityDaoProvider.get());
  }
}
