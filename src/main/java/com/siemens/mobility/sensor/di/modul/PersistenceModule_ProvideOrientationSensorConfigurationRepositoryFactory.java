/*
 * Supplies the orientation sensor configuration repository by handing a SensorConfigurationDao and
 * a Gson, each taken from its own provider, to the PersistenceModule method that builds it. The
 * factory stores only the module and the two providers, so nothing is built until get() is called.
 * Each get() goes through the static provide method, which callers that already hold a DAO and a
 * Gson can also use without any provider.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class PersistenceModule_ProvideOrientationSensorConfigurationRepositoryFactory implements Factory<SensorConfigurationRepository<OrientationManagerConfiguration>> {
  /**
   * The module instance whose method does the real construction; this factory keeps no state
   * beyond it and the two providers.
   */
  private final PersistenceModule module;

  private final Provider<SensorConfigurationDao> sensorConfigurationDaoProvider;

  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideOrientationSensorConfigurationRepositoryFactory(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sensorConfigurationDaoProvider = sensorConfigurationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both providers are resolved on every call, the DAO before Gson, because Java evaluates
   * arguments left to right. Any sharing of instances comes from those providers or the module,
   * not from this factory.
   */
  @Override
  public SensorConfigurationRepository<OrientationManagerConfiguration> get() {
    return provideOrientationSensorConfigurationRepository(module, sensorConfigurationDaoProvider.get(), gsonProvider.get());
  }

  public static PersistenceModule_ProvideOrientationSensorConfigurationRepositoryFactory create(
      PersistenceModule module,
      Provider<SensorConfigurationDao> sensorConfigurationDaoProvider,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideOrientationSensorConfigurationRepositoryFactory(module, sensorConfigurationDaoProvider, gsonProvider);
  }

  /**
   * Can be called directly with objects already built; the result is whatever the module returns,
   * once it passes the null check.
   */
  public static SensorConfigurationRepository<OrientationManagerConfiguration> provideOrientationSensorConfigurationRepository(
      PersistenceModule instance, SensorConfigurationDao sensorConfigurationDao, Gson gson) {
    SensorConfigurationRepository<OrientationManagerConfiguration> repository =
        instance.provideOrientationSensorConfigurationRepository(sensorConfigurationDao, gson);
    // Dagger's check throws a NullPointerException if the module returned null, so callers of
    // get() never receive a null repository.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
