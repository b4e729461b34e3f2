/*
 * Supplies an ActivityDao by passing the SensorDatabase obtained from its provider to the module's
 * provideActivityDao method. Nothing is stored apart from the module and the provider given to the
 * constructor. Each get() therefore fetches the database again and calls the module method again.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideActivityDaoFactory implements Factory<ActivityDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideActivityDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  public static PersistenceModule_ProvideActivityDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideActivityDaoFactory(module, sensorDatabaseProvider);
  }

  public static ActivityDao provideActivityDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    ActivityDao dao = instance.provideActivityDao(sensorDatabase);
    // Rejects a null DAO from the module with a NullPointerException, so callers on either path
    // never receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public ActivityDao get() {
    return provideActivityDao(module, sensorDatabaseProvider.get());
  }
}
