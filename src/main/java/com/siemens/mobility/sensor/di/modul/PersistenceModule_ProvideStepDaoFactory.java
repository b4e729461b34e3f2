/*
 * Supplies a StepDao from the PersistenceModule, given a SensorDatabase from its provider. get()
 * resolves the provider each time and defers to the static method, so no database is requested
 * before the first get().
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideStepDaoFactory implements Factory<StepDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideStepDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  @Override
  public StepDao get() {
    return provideStepDao(module, sensorDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStepDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideStepDaoFactory(module, sensorDatabaseProvider);
  }

  /**
   * Accepts an already built database and needs no provider lookup; the module's result must not
   * be null or the check below throws a NullPointerException.
   */
  public static StepDao provideStepDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    StepDao dao = instance.provideStepDao(sensorDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
