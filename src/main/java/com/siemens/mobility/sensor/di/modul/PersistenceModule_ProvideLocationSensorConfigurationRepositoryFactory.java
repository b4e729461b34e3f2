/*
 * Builds the location manager's SensorConfigurationRepository by delegating to the module's method
 * of the same name. That method receives a SensorConfigurationDao and a Gson, each drawn from a
 * provider captured in the constructor. get() draws both values fresh on every call and keeps no
 * repository between calls. Callers already holding both instances can use the static method,
 * which runs the same module call and null check without touching the providers.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Supplies the location manager configuration repository, which the module builds from the
 * SensorConfigurationDao and Gson.
 */
public final class PersistenceModule_ProvideLocationSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<LocationManagerConfiguration>> {
  private final PersistenceModule module;

  /**
   * Provider for the DAO that the module builds the repository around. It is read first on each
   * get().
   */
  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  /**
   * Provider for the Gson passed as the module's second argument. It is read after the DAO
   * provider.
   */
  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideLocationSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PersistenceModule_ProvideLocationSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideLocationSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  public static SensorConfigurationRepository<LocationManagerConfiguration> provideLocationSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson gson2) {
    SensorConfigurationRepository<LocationManagerConfiguration> repository =
        instance.provideLocationSensorConfigurationRepository(sensorConfigurationDao, gson2);
    // A null return from the module throws a NullPointerException here, so a null repository is
    // never returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public SensorConfigurationRepository<LocationManagerConfiguration> get() {
    // Arguments are evaluated left to right, so the DAO provider runs before the Gson provider.
    return provideLocationSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }
}
