/*
 * Builds FavoritePeerWrapperImpl for Dagger around a FavoritePeer. get() resolves the peer from
 * the stored Provider and passes it to newInstance, which constructs a new wrapper on each call.
 * newInstance can also be called directly with a peer already in hand.
 */
package de.rendavia.mticket.buyticket.favorite;

import de.rendavia.mticket.peer.product.FavoritePeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoritePeerWrapperImpl_Factory implements Factory<FavoritePeerWrapperImpl> {
    private final Provider<FavoritePeer> favoritePeerProvider;

    public FavoritePeerWrapperImpl_Factory(Provider<FavoritePeer> provider) {
        this.favoritePeerProvider = provider;
    }

    public static FavoritePeerWrapperImpl_Factory create(Provider<FavoritePeer> provider) {
        return new FavoritePeerWrapperImpl_Factory(provider);
    }

    public static FavoritePeerWrapperImpl newInstance(FavoritePeer favoritePeer) {
        return new FavoritePeerWrapperImpl(favoritePeer);
    }

    @Override // javax.inject.Provider
    public FavoritePeerWrapperImpl get() {
        return newInstance(this.favoritePeerProvider.get());
    }
}
