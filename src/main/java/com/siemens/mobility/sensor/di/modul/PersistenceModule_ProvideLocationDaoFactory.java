/*
 * Supplies a LocationDao by passing the SensorDatabase from its provider to the module's
 * provideLocationDao method. The module and the provider are the only state, both set in the
 * constructor. Each get() fetches the database anew and calls the module method anew.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideLocationDaoFactory implements Factory<LocationDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideLocationDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  public static PersistenceModule_ProvideLocationDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideLocationDaoFactory(module, sensorDatabaseProvider);
  }

  public static LocationDao provideLocationDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    LocationDao dao = instance.provideLocationDao(sensorDatabase);
    // Throws a NullPointerException when the module returns null, so a null DAO is never handed
    // out.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public LocationDao get() {
    return provideLocationDao(module, sensorDatabaseProvider.get());
  }
}
