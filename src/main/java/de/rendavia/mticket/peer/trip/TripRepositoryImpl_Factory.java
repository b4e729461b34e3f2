/*
 * Dagger factory that creates TripRepositoryImpl from a TripPeerWrapper and a CoDispatchers
 * instance. The create method only stores the two providers. get() asks each provider for an
 * instance and passes both to the constructor through newInstance, so every call returns a new
 * repository. The field named tripPeerProvider supplies the wrapper interface, not TripPeer
 * itself.
 */
package de.rendavia.mticket.peer.trip;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripRepositoryImpl_Factory implements Factory<TripRepositoryImpl> {

    private final Provider<TripPeerWrapper> tripPeerProvider;
    private final Provider<CoDispatchers> coDispatchersProvider;

    public TripRepositoryImpl_Factory(
            Provider<TripPeerWrapper> tripPeerProvider,
            Provider<CoDispatchers> coDispatchersProvider
    ) {
        this.tripPeerProvider = tripPeerProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    public static TripRepositoryImpl_Factory create(
            Provider<TripPeerWrapper> tripPeerProvider,
            Provider<CoDispatchers> coDispatchersProvider
    ) {
        return new TripRepositoryImpl_Factory(tripPeerProvider, coDispatchersProvider);
    }

    public static TripRepositoryImpl newInstance(
            TripPeerWrapper tripPeerWrapper,
            CoDispatchers coDispatchers
    ) {
        return new TripRepositoryImpl(tripPeerWrapper, coDispatchers);
    }

    @Override
    public TripRepositoryImpl get() {
        return newInstance(tripPeerProvider.get(), coDispatchersProvider.get());
    }
}
