/*
 * Produces a StepSequenceDao by calling the PersistenceModule with a SensorDatabase fetched from
 * its provider. get() performs the provider lookup and delegates, while the static method can be
 * used on its own with a database the caller already has. Creating the factory does no database
 * work.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideStepSequenceDaoFactory implements Factory<StepSequenceDao> {
  private final PersistenceModule module;

  private final Provider<SensorDatabase> sensorDatabaseProvider;

  public PersistenceModule_ProvideStepSequenceDaoFactory(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    this.module = module;
    this.sensorDatabaseProvider = sensorDatabaseProvider;
  }

  @Override
  public StepSequenceDao get() {
    return provideStepSequenceDao(module, sensorDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStepSequenceDaoFactory create(PersistenceModule module,
      Provider<SensorDatabase> sensorDatabaseProvider) {
    return new PersistenceModule_ProvideStepSequenceDaoFactory(module, sensorDatabaseProvider);
  }

  public static StepSequenceDao provideStepSequenceDao(PersistenceModule instance,
      SensorDatabase sensorDatabase) {
    StepSequenceDao dao = instance.provideStepSequenceDao(sensorDatabase);
    // Rejects a null DAO from the module by throwing a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
