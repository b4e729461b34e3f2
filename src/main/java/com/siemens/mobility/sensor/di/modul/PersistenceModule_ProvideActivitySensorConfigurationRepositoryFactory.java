/*
 * Builds the activity-recognition SensorConfigurationRepository from a SensorConfigurationDao and
 * a Gson, both taken from providers supplied at construction, by delegating to the module's method
 * of the same name. get() resolves the two providers afresh on each call and keeps nothing between
 * calls. Whether consumers share one repository therefore depends on the module and the providers,
 * not on this class. Both entry points end in the same null check.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> {
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  /**
   * Supplies the Gson that the module receives alongside the DAO. It is asked for its value only
   * after the DAO provider has returned.
   */
  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  /**
   * Static form for callers that already hold the DAO and Gson; it bypasses the providers
   * entirely.
   */
  public static SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> provideActivitySensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson gson2) {
    SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> repository =
        instance.provideActivitySensorConfigurationRepository(sensorConfigurationDao, gson2);
    // Throws a NullPointerException if the module returned null, whichever entry point was used.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> get() {
    // Java's left-to-right argument order means the DAO provider is queried before the Gson
    // provider.
    return provideActivitySensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }
}
