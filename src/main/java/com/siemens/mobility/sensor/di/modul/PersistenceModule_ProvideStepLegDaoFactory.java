/*
 * Hands a SensorDatabase from its provider to the PersistenceModule to obtain a StepLegDao. The
 * constructor and create() only wrap the module and the provider, so nothing is built until get()
 * runs.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideStepLegDaoFactory implements Factory<StepLegDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideStepLegDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  @Override
  public StepLegDao get() {
    return provideStepLegDao(module, sensorDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStepLegDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideStepLegDaoFactory(module, sensorDatabaseProvider);
  }

  public static StepLegDao provideStepLegDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    // The DAO comes solely from the module; the Dagger check that follows throws a
    // NullPointerException if it is null, so get() never returns null.
    StepLegDao dao = instance.provideStepLegDao(sensorDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
