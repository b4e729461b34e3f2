/*
 * Builds the accelerometer's SensorConfigurationRepository by feeding two dependencies, a
 * SensorConfigurationDao and a Gson, from their providers into the module method of the same name.
 * The module and both providers are captured once in the constructor and never reassigned. get()
 * resolves both providers on every call and caches nothing. The static method lets a caller pass
 * ready instances directly instead, and the same null check guards both paths.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Supplies the accelerometer configuration repository, which the module builds from the
 * SensorConfigurationDao and a Gson instance.
 */
public final class PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<AccelerometerManagerConfiguration>> {
  /**
   * The module that builds the repository. Both get() and the static method call through it, so a
   * null module fails with a NullPointerException only when a repository is first requested, not
   * at construction.
   */
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  public static SensorConfigurationRepository<AccelerometerManagerConfiguration> provideAccelerometerSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson gson2) {
    SensorConfigurationRepository<AccelerometerManagerConfiguration> repository =
        instance.provideAccelerometerSensorConfigurationRepository(sensorConfigurationDao, gson2);
    // The result is typed to AccelerometerManagerConfiguration. A null from the module throws a
    // NullPointerException here rather than reaching the consumer.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public SensorConfigurationRepository<AccelerometerManagerConfiguration> get() {
    // Java evaluates arguments left to right, so the DAO provider is queried before the Gson
    // provider. If the first throws, the second is never called.
    return provideAccelerometerSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }
}
