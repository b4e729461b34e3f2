/*
 * Dagger factory that builds an AuthManagerImpl from five providers: a coroutine scope, an
 * AccountApi, an AuthProvider, a TokenRepository and an I/O coroutine context. get pulls one value
 * from each provider and hands them to newInstance, so every call yields a new manager. create
 * wraps given providers in a factory, and newInstance builds from ready values.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class AuthSessionProvider implements Factory<AuthManagerImpl> {
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<AccountApi> oAuthApiProvider;
    private final Provider<AuthProvider> authProviderProvider;
    private final Provider<TokenRepository> authTokensRepositoryProvider;
    private final Provider<CoroutineContext> ioContextProvider;

    /**
     * The providers are only stored here, not called, so no dependency is resolved until get runs.
     */
    public AuthSessionProvider(Provider<CoroutineScope> scopeProvider, Provider<AccountApi> oAuthApiProvider, Provider<AuthProvider> authProviderProvider, Provider<TokenRepository> authTokensRepositoryProvider, Provider<CoroutineContext> ioContextProvider) {
        this.scopeProvider = scopeProvider;
        this.oAuthApiProvider = oAuthApiProvider;
        this.authProviderProvider = authProviderProvider;
        this.authTokensRepositoryProvider = authTokensRepositoryProvider;
        this.ioContextProvider = ioContextProvider;
    }

    @Override
    public AuthManagerImpl get() {
        // Java evaluates the arguments left to right, so the providers are called in this order:
        // scope, API, auth provider, repository, context.
        return newInstance(scopeProvider.get(), oAuthApiProvider.get(), authProviderProvider.get(), authTokensRepositoryProvider.get(), ioContextProvider.get());
    }

    public static AuthSessionProvider create(Provider<CoroutineScope> scopeProvider, Provider<AccountApi> oAuthApiProvider, Provider<AuthProvider> authProviderProvider, Provider<TokenRepository> authTokensRepositoryProvider, Provider<CoroutineContext> ioContextProvider) {
        return new AuthSessionProvider(scopeProvider, oAuthApiProvider, authProviderProvider, authTokensRepositoryProvider, ioContextProvider);
    }

    public static AuthManagerImpl newInstance(CoroutineScope scope, AccountApi oAuthApi, AuthProvider authProvider, TokenRepository authTokensRepository, CoroutineContext ioContext) {
        return new AuthManagerImpl(scope, oAuthApi, authProvider, authTokensRepository, ioContext);
    }
}
