package app.core;

import javax.inject.Provider;

public final class FavoritesViewModelFactory implements dagger.internal.Factory {
    public final Provider<FavoritesRepository> repositoryProvider;
    public final Provider<FavoritesStorage> storageProvider;
    public final Provider<ServiceLocator> configProvider;

    public FavoritesViewModelFactory(Provider repositoryProvider, Provider storageProvider, ServiceLocatorProvider configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        // This is an unchecked cast. If its get() does not return a ServiceLocator, the cast in
        // get() throws ClassCastException.
        this.configProvider = (Provider<ServiceLocator>) (Provider) configProvider;
    }

    @Override
    public final Object get() {
        FavoritesRepository repository = this.repositoryProvider.get();
        FavoritesStorage storage = this.storageProvider.get();
        ServiceLocator serviceLocator = this.configProvider.get();
        return new FavoritesViewModel(repository, storage, serviceLocator);
    }
}
