/*
 * Supplies an AccelerationDao on demand by passing the SensorDatabase from its provider to the
 * module's provideAccelerationDao method. The module and the database provider are fixed in the
 * constructor. get() asks the provider for the database again on each call and keeps nothing
 * between calls, so every call runs the module method anew.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideAccelerationDaoFactory implements Factory<AccelerationDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideAccelerationDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  public static PersistenceModule_ProvideAccelerationDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideAccelerationDaoFactory(module, sensorDatabaseProvider);
  }

  public static AccelerationDao provideAccelerationDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    AccelerationDao dao = instance.provideAccelerationDao(sensorDatabase);
    // A null DAO from the module throws a NullPointerException here, so neither get() nor this
    // static path ever hands out null.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public AccelerationDao get() {
    return provideAccelerationDao(module, sensorDatabaseProvider.get());
  }
}
