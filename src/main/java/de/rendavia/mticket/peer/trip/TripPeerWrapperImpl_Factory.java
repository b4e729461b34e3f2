/*
 * Dagger factory for TripPeerWrapperImpl: get() takes a TripPeer from its provider and passes it
 * to the constructor, yielding a new wrapper on each call, while newInstance builds one from an
 * existing TripPeer.
 */
package de.rendavia.mticket.peer.trip;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripPeerWrapperImpl_Factory implements Factory<TripPeerWrapperImpl> {

    private final Provider<TripPeer> tripPeerProvider;

    public TripPeerWrapperImpl_Factory(Provider<TripPeer> tripPeerProvider) {
        this.tripPeerProvider = tripPeerProvider;
    }

    public static TripPeerWrapperImpl_Factory create(Provider<TripPeer> tripPeerProvider) {
        return new TripPeerWrapperImpl_Factory(tripPeerProvider);
    }

    public static TripPeerWrapperImpl newInstance(TripPeer tripPeer) {
        return new TripPeerWrapperImpl(tripPeer);
    }

    @Override
    public TripPeerWrapperImpl get() {
        return newInstance(tripPeerProvider.get());
    }
}
