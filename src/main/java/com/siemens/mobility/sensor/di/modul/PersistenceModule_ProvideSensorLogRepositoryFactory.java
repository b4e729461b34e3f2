/*
 * Creates the SensorLogRepository from a SensorLogDao through the PersistenceModule. The DAO
 * provider is resolved on every get(), before the module method runs. The static method lets code
 * that already holds a DAO build the repository without any provider.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao;
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideSensorLogRepositoryFactory implements Factory<SensorLogRepository> {
  private final PersistenceModule module;

  private final Provider<SensorLogDao> sensorLogDaoProvider;

  public PersistenceModule_ProvideSensorLogRepositoryFactory(PersistenceModule module,
      Provider<SensorLogDao> sensorLogDaoProvider) {
    this.module = module;
    this.sensorLogDaoProvider = sensorLogDaoProvider;
  }

  @Override
  public SensorLogRepository get() {
    return provideSensorLogRepository(module, sensorLogDaoProvider.get());
  }

  public static PersistenceModule_ProvideSensorLogRepositoryFactory create(PersistenceModule module,
      Provider<SensorLogDao> sensorLogDaoProvider) {
    return new PersistenceModule_ProvideSensorLogRepositoryFactory(module, sensorLogDaoProvider);
  }

  public static SensorLogRepository provideSensorLogRepository(PersistenceModule instance,
      SensorLogDao sensorLogDao) {
    // The module's return value goes straight to the null check; a null result throws a
    // NullPointerException instead of reaching the caller.
    SensorLogRepository repository = instance.provideSensorLogRepository(sensorLogDao);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
