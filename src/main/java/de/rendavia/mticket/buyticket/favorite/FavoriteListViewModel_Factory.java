/*
 * Builds FavoriteListViewModel for Dagger. get() resolves a FavoriteRepository from the stored
 * Provider on every call and passes it to newInstance. newInstance calls the view model
 * constructor, so code outside Dagger can build the view model the same way from a repository it
 * already holds.
 */
package de.rendavia.mticket.buyticket.favorite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteListViewModel_Factory implements Factory<FavoriteListViewModel> {
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    public FavoriteListViewModel_Factory(Provider<FavoriteRepository> provider) {
        this.favoriteRepositoryProvider = provider;
    }

    public static FavoriteListViewModel_Factory create(Provider<FavoriteRepository> provider) {
        return new FavoriteListViewModel_Factory(provider);
    }

    public static FavoriteListViewModel newInstance(FavoriteRepository favoriteRepository) {
        return new FavoriteListViewModel(favoriteRepository);
    }

    @Override // javax.inject.Provider
    public FavoriteListViewModel get() {
        return newInstance(this.favoriteRepositoryProvider.get());
    }
}
