package app.core;

public final class ProviderFactory17 implements e43 {
    public final cj7<SessionRepository> sessionRepositoryProvider;
    public final cj7<AppContext> appContextProvider;
    public final cj7<SessionProviderFactory2> sessionProviderFactoryProvider;

    public ProviderFactory17(cj7 sessionRepositoryProvider, cj7 appContextProvider, SessionProviderFactory2Factory sessionProviderFactoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.appContextProvider = appContextProvider;
        this.sessionProviderFactoryProvider = (cj7<SessionProviderFactory2>) (cj7) sessionProviderFactoryProvider;
    }

    @Override
    public final Object get() {
        // Builds a new view model on each call, resolving each provider at that moment and passing
        // them in constructor argument order.
        return new AccountViewModel(this.sessionRepositoryProvider.get(), this.appContextProvider.get(), this.sessionProviderFactoryProvider.get());
    }
}
