/*
 * Builds FavoriteRepositoryImpl for Dagger from a FavoritePeerWrapper and a CoDispatchers
 * instance. The constructor and create() only store the two providers. get() resolves both on
 * every call and passes them to newInstance, which calls the repository constructor with the
 * wrapper first and the dispatchers second.
 */
package de.rendavia.mticket.buyticket.favorite;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
    private final Provider<CoDispatchers> coDispatchersProvider;
    private final Provider<FavoritePeerWrapper> favoritePeerProvider;

    public FavoriteRepositoryImpl_Factory(Provider<FavoritePeerWrapper> favoritePeerProvider, Provider<CoDispatchers> coDispatchersProvider) {
        this.favoritePeerProvider = favoritePeerProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    public static FavoriteRepositoryImpl_Factory create(Provider<FavoritePeerWrapper> favoritePeerProvider, Provider<CoDispatchers> coDispatchersProvider) {
        return new FavoriteRepositoryImpl_Factory(favoritePeerProvider, coDispatchersProvider);
    }

    public static FavoriteRepositoryImpl newInstance(FavoritePeerWrapper favoritePeerWrapper, CoDispatchers coDispatchers) {
        return new FavoriteRepositoryImpl(favoritePeerWrapper, coDispatchers);
    }

    @Override // javax.inject.Provider
    public FavoriteRepositoryImpl get() {
        // Both providers are resolved here rather than in the constructor, so each get()
        // constructs a new repository from the values they return at that moment.
        return newInstance(this.favoritePeerProvider.get(), this.coDispatchersProvider.get());
    }
}
