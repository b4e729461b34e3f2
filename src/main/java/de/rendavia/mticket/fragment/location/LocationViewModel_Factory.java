/*
 * Produces LocationViewModel objects for Dagger, fetching a LocationRepository from the stored
 * provider each time get() runs.
 */
package de.rendavia.mticket.fragment.location;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static LocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationViewModel_Factory(locationRepositoryProvider);
  }

  /**
   * Gives callers that already hold a repository a direct way to build the view model. Each call
   * returns a new instance.
   */
  public static LocationViewModel newInstance(LocationRepository locationRepository) {
    return new LocationViewModel(locationRepository);
  }

  @Override
  public LocationViewModel get() {
    return newInstance(locationRepositoryProvider.get());
  }
}
