package com.siemens.mobility.sensor.di.modul;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;

import eos.Factory;
import eos.Gson2;
import eos.Provider;

/**
 * Supplies the activity recognition configuration repository. It takes the same dependencies as
 * the other sensor configuration factories and differs only in the module method and the type
 * argument.
 */
public final class PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>> {
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson2> gsonProvider;

  public PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson2> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson2> gsonProvider) {
    return new PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  /**
   * Static form for callers that already hold the DAO and Gson2; it bypasses the providers
   * entirely.
   */
  public static SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> provideActivitySensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson2 gson2) {
    SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> repository =
        instance.provideActivitySensorConfigurationRepository(sensorConfigurationDao, gson2);
    c.y(repository);
    return repository;
  }

  @Override
  public SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> get() {
    // Java's left-to-right argument order means the DAO provider is queried before the Gson2
    // provider.
    return provideActivitySensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }
}
