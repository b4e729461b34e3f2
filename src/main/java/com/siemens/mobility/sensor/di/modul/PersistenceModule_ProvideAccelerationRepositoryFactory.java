/*
 * Supplies an AccelerationRepository by taking an AccelerationDao from its provider and passing it
 * to the module's provideAccelerationRepository method. Data flows through one step: whatever
 * Provider<AccelerationDao> was handed to the constructor yields the DAO, and the module wraps it
 * in a repository. No result is cached, so each get() asks the DAO provider again and calls the
 * module again.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideAccelerationRepositoryFactory implements Factory<AccelerationRepository> {
  private final PersistenceModule module;

  private final Provider<AccelerationDao> accelerationDaoProvider;

  public PersistenceModule_ProvideAccelerationRepositoryFactory(PersistenceModule module,
      Provider<AccelerationDao> accelerationDaoProvider) {
    this.module = module;
    this.accelerationDaoProvider = accelerationDaoProvider;
  }

  public static PersistenceModule_ProvideAccelerationRepositoryFactory create(
      PersistenceModule module, Provider<AccelerationDao> accelerationDaoProvider) {
    return new PersistenceModule_ProvideAccelerationRepositoryFactory(module, accelerationDaoProvider);
  }

  public static AccelerationRepository provideAccelerationRepository(PersistenceModule instance,
      AccelerationDao accelerationDao) {
    AccelerationRepository repository = instance.provideAccelerationRepository(accelerationDao);
    // If the module returns null, a NullPointerException is thrown at this point instead of
    // passing null on to the class being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public AccelerationRepository get() {
    return provideAccelerationRepository(module, accelerationDaoProvider.get());
  }
}
