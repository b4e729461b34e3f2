package app.core;

public final class FavoritesViewModelFactory implements e43 {
    public final cj7<FavoritesRepository> repositoryProvider;
    public final cj7<FavoritesStorage> storageProvider;
    public final cj7<ServiceLocator> configProvider;

    public FavoritesViewModelFactory(cj7 repositoryProvider, cj7 storageProvider, ServiceLocatorProvider configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        // This is an unchecked cast. If its get() does not return a ServiceLocator, the cast in
        // get() throws ClassCastException.
        this.configProvider = (cj7<ServiceLocator>) (cj7) configProvider;
    }

    @Override
    public final Object get() {
        FavoritesRepository repository = this.repositoryProvider.get();
        FavoritesStorage storage = this.storageProvider.get();
        ServiceLocator serviceLocator = this.configProvider.get();
        return new FavoritesViewModel(repository, storage, serviceLocator);
    }
}
