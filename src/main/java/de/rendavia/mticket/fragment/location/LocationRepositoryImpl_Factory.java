/*
 * Creates LocationRepositoryImpl objects for Dagger from two providers, one for the
 * LocationPeerWrapper and one for CoDispatchers. get() resolves both providers on every call and
 * passes them to the constructor, wrapper first. Any reuse of instances therefore depends on the
 * providers passed to create().
 */
package de.rendavia.mticket.fragment.location;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  /**
   * Despite its name, this field supplies the wrapper interface, not a raw LocationPeer.
   */
  private final Provider<LocationPeerWrapper> locationPeerProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public LocationRepositoryImpl_Factory(Provider<LocationPeerWrapper> locationPeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.locationPeerProvider = locationPeerProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<LocationPeerWrapper> locationPeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new LocationRepositoryImpl_Factory(locationPeerProvider, coDispatchersProvider);
  }

  public static LocationRepositoryImpl newInstance(LocationPeerWrapper locationPeer,
      CoDispatchers coDispatchers) {
    return new LocationRepositoryImpl(locationPeer, coDispatchers);
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(locationPeerProvider.get(), coDispatchersProvider.get());
  }
}
