/*
 * Supplies an OrientationDao by giving the SensorDatabase from its provider to the module's
 * provideOrientationDao method. Apart from the module and that provider, no state is kept. Each
 * get() obtains the database and calls the module method again, so this class returns no cached
 * DAO.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideOrientationDaoFactory implements Factory<OrientationDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideOrientationDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  public static PersistenceModule_ProvideOrientationDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideOrientationDaoFactory(module, sensorDatabaseProvider);
  }

  public static OrientationDao provideOrientationDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    OrientationDao dao = instance.provideOrientationDao(sensorDatabase);
    // Turns a null DAO from the module into a NullPointerException, so both get() and the static
    // method return only non-null DAOs.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public OrientationDao get() {
    return provideOrientationDao(module, sensorDatabaseProvider.get());
  }
}
