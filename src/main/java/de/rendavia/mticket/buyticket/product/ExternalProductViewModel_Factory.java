package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;

import eos.T50;
import eos.Ya;

/**
 * Builds ExternalProductViewModel from favoriteRepositoryProvider.
 */
public final class ExternalProductViewModel_Factory implements Ya<ExternalProductViewModel> {
    private final T50<FavoriteRepository> favoriteRepositoryProvider;

    public ExternalProductViewModel_Factory(T50<FavoriteRepository> favoriteRepositoryProvider) {
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    @Override
    public ExternalProductViewModel get() {
        // The repository is taken from the provider on every call, so each get() creates a new
        // view model.
        return newInstance(favoriteRepositoryProvider.get());
    }

    public static ExternalProductViewModel_Factory create(T50<FavoriteRepository> favoriteRepositoryProvider) {
        return new ExternalProductViewModel_Factory(favoriteRepositoryProvider);
    }

    /**
     * Lets callers build the view model directly from a repository they already hold.
     */
    public static ExternalProductViewModel newInstance(FavoriteRepository favoriteRepository) {
        return new ExternalProductViewModel(favoriteRepository);
    }
}
