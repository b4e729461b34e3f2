/*
 * Dagger factory that builds a new FavoritesViewModel on each get call. It takes a favorite
 * repository, a product repository and a ServiceLocator2 from three providers and passes them to
 * the constructor in that order.
 */
package app.core;

import javax.inject.Provider;

public final class FavoritesViewModelFactory implements dagger.internal.Factory {
    public final Provider<FavoriteRepository> repositoryProvider;
    public final Provider<ProductRepository> storageProvider;
    public final Provider<ServiceLocator2> configProvider;

    /**
     * The providers arrive as raw Provider types, and the first two are stored into typed fields
     * without a cast.
     */
    public FavoritesViewModelFactory(Provider repositoryProvider, Provider storageProvider, Provider configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        // This is an unchecked cast. If its get() does not return a ServiceLocator2, the cast in
        // get() throws ClassCastException.
        this.configProvider = (Provider<ServiceLocator2>) configProvider;
    }

    @Override
    public final Object get() {
        FavoriteRepository repository = this.repositoryProvider.get();
        ProductRepository storage = this.storageProvider.get();
        ServiceLocator2 serviceLocator = this.configProvider.get();
        return new FavoritesViewModel(repository, storage, serviceLocator);
    }
}
