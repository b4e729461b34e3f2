/*
 * Supplies a LocationRepository by taking a LocationDao from the injected provider and passing it
 * to the module's provideLocationRepository method. The class holds only the module and that
 * provider. It caches nothing, so each get() queries the provider and invokes the module method
 * once more.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao;
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistenceModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final PersistenceModule module;

  private final Provider<LocationDao> locationDaoProvider;

  public PersistenceModule_ProvideLocationRepositoryFactory(PersistenceModule module,
      Provider<LocationDao> locationDaoProvider) {
    this.module = module;
    this.locationDaoProvider = locationDaoProvider;
  }

  public static PersistenceModule_ProvideLocationRepositoryFactory create(PersistenceModule module,
      Provider<LocationDao> locationDaoProvider) {
    return new PersistenceModule_ProvideLocationRepositoryFactory(module, locationDaoProvider);
  }

  public static LocationRepository provideLocationRepository(PersistenceModule instance,
      LocationDao locationDao) {
    LocationRepository repository = instance.provideLocationRepository(locationDao);
    // A null repository from the module stops here with a NullPointerException, whichever entry
    // point was used.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(module, locationDaoProvider.get());
  }
}
