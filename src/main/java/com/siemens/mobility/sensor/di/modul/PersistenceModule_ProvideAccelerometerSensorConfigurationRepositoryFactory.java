package com.siemens.mobility.sensor.di.modul;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration;

import eos.Factory;
import eos.Gson2;
import eos.Provider;

/**
 * Supplies the accelerometer configuration repository, which the module builds from the
 * SensorConfigurationDao and a Gson2 instance.
 */
public final class PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<AccelerometerManagerConfiguration>> {
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson2> gsonProvider;

  public PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson2> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson2> gsonProvider) {
    return new PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  /**
   * Lets a caller that already holds both dependencies get the repository without a factory
   * instance.
   */
  public static SensorConfigurationRepository<AccelerometerManagerConfiguration> provideAccelerometerSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson2 gson2) {
    SensorConfigurationRepository<AccelerometerManagerConfiguration> repository =
        instance.provideAccelerometerSensorConfigurationRepository(sensorConfigurationDao, gson2);
    c.y(repository);
    return repository;
  }

  @Override
  public SensorConfigurationRepository<AccelerometerManagerConfiguration> get() {
    // Java evaluates arguments left to right, so the DAO provider is queried before the Gson2
    // provider. If the first throws, the second is never called.
    return provideAccelerometerSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }
}
