/*
 * Creates the StepSequenceRepository by giving the PersistenceModule a StepSequenceDao taken from
 * its provider. get() looks the DAO up again on every call before the module runs, so the
 * repository is built only once a DAO has been supplied. The static method holds the module call
 * and needs no factory instance.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideStepSequenceRepositoryFactory implements Factory<StepSequenceRepository> {
  private final PersistenceModule module;

  private final Provider<StepSequenceDao> stepSequenceDaoProvider;

  public PersistenceModule_ProvideStepSequenceRepositoryFactory(PersistenceModule module,
      Provider<StepSequenceDao> stepSequenceDaoProvider) {
    this.module = module;
    this.stepSequenceDaoProvider = stepSequenceDaoProvider;
  }

  @Override
  public StepSequenceRepository get() {
    return provideStepSequenceRepository(module, stepSequenceDaoProvider.get());
  }

  public static PersistenceModule_ProvideStepSequenceRepositoryFactory create(
      PersistenceModule module, Provider<StepSequenceDao> stepSequenceDaoProvider) {
    return new PersistenceModule_ProvideStepSequenceRepositoryFactory(module, stepSequenceDaoProvider);
  }

  /**
   * The module's result is checked before it is returned; a null value throws a
   * NullPointerException instead.
   */
  public static StepSequenceRepository provideStepSequenceRepository(PersistenceModule instance,
      StepSequenceDao stepSequenceDao) {
    StepSequenceRepository repository = instance.provideStepSequenceRepository(stepSequenceDao);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
