package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Supplies the pedometer configuration repository through the module. Only providers are held, so
 * constructing this factory builds no DAO and no Gson.
 */
public final class PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<PedometerManagerConfiguration>> {
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves the DAO provider and then the Gson provider, in argument order. Whether
   * two calls share a repository depends on the module and those providers.
   */
  @Override
  public SensorConfigurationRepository<PedometerManagerConfiguration> get() {
    return providePedometerSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }

  public static PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  /**
   * Takes already-resolved dependencies, so it works without providers. The module's result goes
   * through c.y before the caller sees it.
   */
  public static SensorConfigurationRepository<PedometerManagerConfiguration> providePedometerSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson gson) {
    SensorConfigurationRepository<PedometerManagerConfiguration> repository =
        instance.providePedometerSensorConfigurationRepository(sensorConfigurationDao, gson);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
