/*
 * Produces the SensorConfigurationRepository for BleManagerConfiguration. It pulls a
 * SensorConfigurationDao and a Gson from two providers and passes both to the module's
 * provideBeaconSensorConfigurationRepository method. The three collaborators are fixed at
 * construction. get() resolves both providers on each call and holds no result between calls. The
 * static method performs the same delegation for a caller that already has both instances,
 * applying the same null check.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Supplies the BLE manager configuration repository, which the module builds from the
 * SensorConfigurationDao and Gson.
 */
public final class PersistenceModule_ProvideBeaconSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<BleManagerConfiguration>> {
  private final PersistenceModule module;

  /**
   * Source of the DAO handed to the module. It is resolved before the Gson provider on every
   * get().
   */
  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideBeaconSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PersistenceModule_ProvideBeaconSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideBeaconSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  public static SensorConfigurationRepository<BleManagerConfiguration> provideBeaconSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson gson2) {
    SensorConfigurationRepository<BleManagerConfiguration> repository =
        instance.provideBeaconSensorConfigurationRepository(sensorConfigurationDao, gson2);
    // The module must not return null: a null result throws a NullPointerException here on either
    // entry path.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public SensorConfigurationRepository<BleManagerConfiguration> get() {
    // The DAO provider is called first, then the Gson provider. If the first throws, the second
    // is never called.
    return provideBeaconSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }
}
