/*
 * Supplies a BeaconDao by passing the SensorDatabase from its provider to the module's
 * provideBeaconDao method. Only the module and the provider are stored. Each get() obtains the
 * database again and runs the module method again.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideBeaconDaoFactory implements Factory<BeaconDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideBeaconDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  public static PersistenceModule_ProvideBeaconDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideBeaconDaoFactory(module, sensorDatabaseProvider);
  }

  public static BeaconDao provideBeaconDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    BeaconDao dao = instance.provideBeaconDao(sensorDatabase);
    // A null DAO from the module ends in a NullPointerException here instead of being returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public BeaconDao get() {
    return provideBeaconDao(module, sensorDatabaseProvider.get());
  }
}
