/*
 * Builds LocationPeerWrapperImpl objects for Dagger, wrapping a LocationPeer taken from the stored
 * provider whenever get() is called.
 */
package de.rendavia.mticket.fragment.location;

import de.rendavia.mticket.peer.location.LocationPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationPeerWrapperImpl_Factory implements Factory<LocationPeerWrapperImpl> {
  private final Provider<LocationPeer> locationPeerProvider;

  public LocationPeerWrapperImpl_Factory(Provider<LocationPeer> locationPeerProvider) {
    this.locationPeerProvider = locationPeerProvider;
  }

  public static LocationPeerWrapperImpl_Factory create(
      Provider<LocationPeer> locationPeerProvider) {
    return new LocationPeerWrapperImpl_Factory(locationPeerProvider);
  }

  /**
   * Lets callers build the wrapper straight from a peer they already hold. Each call creates a new
   * wrapper and caches nothing.
   */
  public static LocationPeerWrapperImpl newInstance(LocationPeer locationPeer) {
    return new LocationPeerWrapperImpl(locationPeer);
  }

  @Override
  public LocationPeerWrapperImpl get() {
    return newInstance(locationPeerProvider.get());
  }
}
