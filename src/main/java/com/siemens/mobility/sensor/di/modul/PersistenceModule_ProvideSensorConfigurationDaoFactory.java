/*
 * Obtains a SensorConfigurationDao from the PersistenceModule for a SensorDatabase taken from its
 * provider. get() resolves the database provider on each call and hands it to the static method,
 * which forwards it to the module and rejects a null result. The database is not requested when
 * the factory is created, only when get() runs.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideSensorConfigurationDaoFactory implements Factory<SensorConfigurationDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideSensorConfigurationDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  @Override
  public SensorConfigurationDao get() {
    return provideSensorConfigurationDao(module, sensorDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSensorConfigurationDaoFactory create(
      PersistenceModule module, Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideSensorConfigurationDaoFactory(module, sensorDatabaseProvider);
  }

  public static SensorConfigurationDao provideSensorConfigurationDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    SensorConfigurationDao dao = instance.provideSensorConfigurationDao(sensorDatabase);
    // A null DAO from the module makes this throw a NullPointerException rather than return.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
