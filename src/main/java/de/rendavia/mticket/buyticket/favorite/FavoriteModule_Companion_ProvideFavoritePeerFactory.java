/*
 * Supplies FavoritePeer instances to Dagger. get() resolves a DatabaseProvider from the stored
 * Provider and passes it to the static provideFavoritePeer, which delegates to
 * FavoriteModule.Companion. The constructor and create() only store the provider.
 */
package de.rendavia.mticket.buyticket.favorite;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.FavoritePeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteModule_Companion_ProvideFavoritePeerFactory implements Factory<FavoritePeer> {
    private final Provider<DatabaseProvider> databaseProvider;

    public FavoriteModule_Companion_ProvideFavoritePeerFactory(Provider<DatabaseProvider> provider) {
        this.databaseProvider = provider;
    }

    public static FavoriteModule_Companion_ProvideFavoritePeerFactory create(Provider<DatabaseProvider> provider) {
        return new FavoriteModule_Companion_ProvideFavoritePeerFactory(provider);
    }

    public static FavoritePeer provideFavoritePeer(DatabaseProvider provider) {
        FavoritePeer peer = FavoriteModule.Companion.provideFavoritePeer(provider);
        // Throws a NullPointerException if the module method returned null, so injected
        // FavoritePeer values are never null.
        dagger.internal.Preconditions.checkNotNullFromProvides(peer);
        return peer;
    }

    @Override // javax.inject.Provider
    public FavoritePeer get() {
        return provideFavoritePeer(this.databaseProvider.get());
    }
}
