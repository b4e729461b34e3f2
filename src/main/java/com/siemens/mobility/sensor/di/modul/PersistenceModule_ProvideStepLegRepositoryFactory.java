/*
 * Builds the StepLegRepository by passing a StepLegDao, resolved from its provider, to the
 * PersistenceModule. The repository depends only on the DAO, not on the database directly, so it
 * sees storage only through whatever DAO the provider yields. Each get() resolves the provider
 * again and calls the module once.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideStepLegRepositoryFactory implements Factory<StepLegRepository> {
  private final PersistenceModule module;

  private final Provider<StepLegDao> stepLegDaoProvider;

  public PersistenceModule_ProvideStepLegRepositoryFactory(PersistenceModule module,
      Provider<StepLegDao> stepLegDaoProvider) {
    this.module = module;
    this.stepLegDaoProvider = stepLegDaoProvider;
  }

  @Override
  public StepLegRepository get() {
    return provideStepLegRepository(module, stepLegDaoProvider.get());
  }

  public static PersistenceModule_ProvideStepLegRepositoryFactory create(PersistenceModule module,
      Provider<StepLegDao> stepLegDaoProvider) {
    return new PersistenceModule_ProvideStepLegRepositoryFactory(module, stepLegDaoProvider);
  }

  public static StepLegRepository provideStepLegRepository(PersistenceModule instance,
      StepLegDao stepLegDao) {
    // A null repository from the module throws a NullPointerException at the next check.
    StepLegRepository repository = instance.provideStepLegRepository(stepLegDao);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
