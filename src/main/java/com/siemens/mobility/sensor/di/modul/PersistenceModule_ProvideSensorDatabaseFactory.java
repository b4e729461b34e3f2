/*
 * Builds the SensorDatabase by passing an Android Context to the PersistenceModule; get() fetches
 * that Context from its provider on each call. The static method holds the actual call and can
 * also be used with a Context already in hand. Whether one database is reused across calls depends
 * on the module or on scoping outside this factory.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.siemens.mobility.sensor.persistence.database.SensorDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideSensorDatabaseFactory implements Factory<SensorDatabase> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideSensorDatabaseFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorDatabase get() {
    return provideSensorDatabase(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideSensorDatabaseFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideSensorDatabaseFactory(module, contextProvider);
  }

  public static SensorDatabase provideSensorDatabase(PersistenceModule instance, Context context) {
    SensorDatabase database = instance.provideSensorDatabase(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
