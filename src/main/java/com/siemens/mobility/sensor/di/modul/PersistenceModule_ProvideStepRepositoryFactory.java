/*
 * Obtains the StepRepository from the PersistenceModule, feeding it a StepDao that the provider
 * supplies on each get(). The static method carries both the module call and the null check, so
 * the factory path and direct callers behave the same.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideStepRepositoryFactory implements Factory<StepRepository> {
  private final PersistenceModule module;

  private final Provider<StepDao> stepDaoProvider;

  public PersistenceModule_ProvideStepRepositoryFactory(PersistenceModule module,
      Provider<StepDao> stepDaoProvider) {
    this.module = module;
    this.stepDaoProvider = stepDaoProvider;
  }

  @Override
  public StepRepository get() {
    return provideStepRepository(module, stepDaoProvider.get());
  }

  public static PersistenceModule_ProvideStepRepositoryFactory create(PersistenceModule module,
      Provider<StepDao> stepDaoProvider) {
    return new PersistenceModule_ProvideStepRepositoryFactory(module, stepDaoProvider);
  }

  public static StepRepository provideStepRepository(PersistenceModule instance, StepDao stepDao) {
    StepRepository repository = instance.provideStepRepository(stepDao);
    // Throws a NullPointerException when the module returns null, so no caller is handed a missing
    // repository.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
