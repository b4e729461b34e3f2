/*
 * Produces a SensorLogDao by asking the PersistenceModule for it with a SensorDatabase resolved
 * from its provider. Each get() fetches the database first and then calls the static method, so
 * the DAO can only be built once a database can be supplied.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideSensorLogDaoFactory implements Factory<SensorLogDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideSensorLogDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  @Override
  public SensorLogDao get() {
    return provideSensorLogDao(module, sensorDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSensorLogDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideSensorLogDaoFactory(module, sensorDatabaseProvider);
  }

  public static SensorLogDao provideSensorLogDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    SensorLogDao dao = instance.provideSensorLogDao(sensorDatabase);
    // Throws a NullPointerException if the module yields null, which keeps a null DAO from
    // reaching any injection site that depends on it.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
