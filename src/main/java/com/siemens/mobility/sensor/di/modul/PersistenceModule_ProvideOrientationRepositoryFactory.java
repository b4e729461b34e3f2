/*
 * Supplies an OrientationRepository by obtaining an OrientationDao from its provider and passing
 * it to the module's provideOrientationRepository method. The module and the DAO provider are
 * captured once in the constructor. Every get() repeats both steps, asking the provider for a DAO
 * and the module for a repository, with nothing cached in between.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideOrientationRepositoryFactory implements Factory<OrientationRepository> {
  private final PersistenceModule module;

  private final Provider<OrientationDao> orientationDaoProvider;

  public PersistenceModule_ProvideOrientationRepositoryFactory(PersistenceModule module,
      Provider<OrientationDao> orientationDaoProvider) {
    this.module = module;
    this.orientationDaoProvider = orientationDaoProvider;
  }

  public static PersistenceModule_ProvideOrientationRepositoryFactory create(
      PersistenceModule module, Provider<OrientationDao> orientationDaoProvider) {
    return new PersistenceModule_ProvideOrientationRepositoryFactory(module, orientationDaoProvider);
  }

  public static OrientationRepository provideOrientationRepository(PersistenceModule instance,
      OrientationDao orientationDao) {
    OrientationRepository repository = instance.provideOrientationRepository(orientationDao);
    // If the module produced null, a NullPointerException is thrown here instead of passing null
    // to whatever requested the repository.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public OrientationRepository get() {
    return provideOrientationRepository(module, orientationDaoProvider.get());
  }
}
