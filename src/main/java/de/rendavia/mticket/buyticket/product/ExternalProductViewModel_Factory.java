/*
 * Dagger factory that builds an ExternalProductViewModel around a FavoriteRepository. create wraps
 * a provider, get() constructs through newInstance, and newInstance builds a view model directly
 * from a repository.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ExternalProductViewModel_Factory implements Factory<ExternalProductViewModel> {
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    public ExternalProductViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider) {
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    @Override
    public ExternalProductViewModel get() {
        // Each call asks the provider for a repository again and returns a new view model.
        return newInstance(favoriteRepositoryProvider.get());
    }

    public static ExternalProductViewModel_Factory create(Provider<FavoriteRepository> favoriteRepositoryProvider) {
        return new ExternalProductViewModel_Factory(favoriteRepositoryProvider);
    }

    public static ExternalProductViewModel newInstance(FavoriteRepository favoriteRepository) {
        return new ExternalProductViewModel(favoriteRepository);
    }
}
