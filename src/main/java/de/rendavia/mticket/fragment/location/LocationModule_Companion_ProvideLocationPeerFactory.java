/*
 * Supplies LocationPeer objects to Dagger by calling the provider method on
 * LocationModule.Companion. The two stored providers are read only when get() runs, so each call
 * fetches a Context and a DatabaseProvider at that moment and asks the module for a peer. The peer
 * is checked to be non-null before it is returned.
 */
package de.rendavia.mticket.fragment.location;

import android.content.Context;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.location.LocationPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationModule_Companion_ProvideLocationPeerFactory implements Factory<LocationPeer> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public LocationModule_Companion_ProvideLocationPeerFactory(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static LocationModule_Companion_ProvideLocationPeerFactory create(
      Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProvider) {
    return new LocationModule_Companion_ProvideLocationPeerFactory(contextProvider, databaseProvider);
  }

  public static LocationPeer provideLocationPeer(Context context, DatabaseProvider databaseProvider) {
    LocationPeer locationPeer = LocationModule.Companion.provideLocationPeer(context, databaseProvider);
    // A null result from the module method raises an exception here instead of reaching callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(locationPeer);
    return locationPeer;
  }

  @Override
  public LocationPeer get() {
    return provideLocationPeer(contextProvider.get(), databaseProvider.get());
  }
}
