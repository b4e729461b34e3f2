/*
 * Supplies a BeaconRepository by feeding the BeaconDao from its provider into the module's
 * provideBeaconRepository method. The module and the DAO provider are set once in the constructor.
 * Each get() asks the provider for a DAO and calls the module again, with no caching here.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideBeaconRepositoryFactory implements Factory<BeaconRepository> {
  private final PersistenceModule module;

  private final Provider<BeaconDao> beaconDaoProvider;

  public PersistenceModule_ProvideBeaconRepositoryFactory(PersistenceModule module,
      Provider<BeaconDao> beaconDaoProvider) {
    this.module = module;
    this.beaconDaoProvider = beaconDaoProvider;
  }

  public static PersistenceModule_ProvideBeaconRepositoryFactory create(PersistenceModule module,
      Provider<BeaconDao> beaconDaoProvider) {
    return new PersistenceModule_ProvideBeaconRepositoryFactory(module, beaconDaoProvider);
  }

  public static BeaconRepository provideBeaconRepository(PersistenceModule instance,
      BeaconDao beaconDao) {
    BeaconRepository repository = instance.provideBeaconRepository(beaconDao);
    // If the module hands back null, a NullPointerException is thrown here so that null never
    // reaches an injection site.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public BeaconRepository get() {
    return provideBeaconRepository(module, beaconDaoProvider.get());
  }
}
