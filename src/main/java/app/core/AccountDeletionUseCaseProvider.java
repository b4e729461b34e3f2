/*
 * Dagger factory for AccountDeletionUseCase: get() resolves the login manager and dispatcher
 * providers and builds a new instance each time.
 */
package app.core;

import javax.inject.Provider;

public final class AccountDeletionUseCaseProvider implements dagger.internal.Factory<AccountDeletionUseCase> {
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    /**
     * The providers are raw, so the first must yield a LoginManagerImpl and the second a
     * CoroutineDispatcher; a swapped pair compiles and fails with ClassCastException in get().
     */
    public AccountDeletionUseCaseProvider(Provider loginManagerProvider, Provider dispatcherProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AccountDeletionUseCase get() {
        return newInstance(loginManagerProvider.get(), dispatcherProvider.get());
    }

    public static AccountDeletionUseCaseProvider create(Provider loginManagerProvider, Provider dispatcherProvider) {
        return new AccountDeletionUseCaseProvider(loginManagerProvider, dispatcherProvider);
    }

    public static AccountDeletionUseCase newInstance(LoginManagerImpl loginManager, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new AccountDeletionUseCase(loginManager, dispatcher);
    }
}
