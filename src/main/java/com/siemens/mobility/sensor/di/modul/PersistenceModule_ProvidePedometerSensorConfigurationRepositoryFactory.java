package com.siemens.mobility.sensor.di.modul;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration;

import eos.Factory;
import eos.Gson2;
import eos.Provider;

/**
 * Supplies the pedometer configuration repository through the module. Only providers are held, so
 * constructing this factory builds no DAO and no Gson2.
 */
public final class PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<PedometerManagerConfiguration>> {
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson2> gsonProvider;

  public PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson2> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves the DAO provider and then the Gson2 provider, in argument order. Whether
   * two calls share a repository depends on the module and those providers.
   */
  @Override
  public SensorConfigurationRepository<PedometerManagerConfiguration> get() {
    return providePedometerSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }

  public static PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson2> gsonProvider) {
    return new PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  /**
   * Takes already-resolved dependencies, so it works without providers. The module's result goes
   * through c.y before the caller sees it.
   */
  public static SensorConfigurationRepository<PedometerManagerConfiguration> providePedometerSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson2 gson) {
    SensorConfigurationRepository<PedometerManagerConfiguration> repository =
        instance.providePedometerSensorConfigurationRepository(sensorConfigurationDao, gson);
    c.y(repository);
    return repository;
  }
}
