/*
 * Dagger factory that builds a new AccountViewModel on every get call, pulling a session
 * repository, app context and session provider factory from their providers at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory17 implements dagger.internal.Factory {
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<AppContext> appContextProvider;
    public final Provider<SessionProviderFactory2> sessionProviderFactoryProvider;

    /**
     * Only stores the providers, and no dependency is fetched until get runs.
     */
    public ProviderFactory17(Provider sessionRepositoryProvider, Provider appContextProvider, SessionProviderFactory2Factory sessionProviderFactoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.appContextProvider = appContextProvider;
        this.sessionProviderFactoryProvider = (Provider<SessionProviderFactory2>) (Provider) sessionProviderFactoryProvider;
    }

    @Override
    public final Object get() {
        return new AccountViewModel(this.sessionRepositoryProvider.get(), this.appContextProvider.get(), this.sessionProviderFactoryProvider.get());
    }
}
