/*
 * Dagger factory for ChangeEmailUseCase. It passes a SessionRepository, an AccountManagementApi,
 * an AdFetcher and a CoroutineDispatcher to the use case's constructor, in that order.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the use case that changes the account's e-mail address through the profile API.
 */
public final class ProfileUpdateUseCaseProvider implements dagger.internal.Factory<ChangeEmailUseCase> {
    private final Provider<SessionRepository> loginManagerProvider;
    private final Provider<AccountManagementApi> accountManagementApiProvider;
    private final Provider<AdFetcher> errorMessageMapperProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * Takes raw providers; the typed fields give the values their types when get reads them.
     */
    public ProfileUpdateUseCaseProvider(Provider loginManagerProvider, Provider accountManagementApiProvider, Provider errorMessageMapperProvider, Provider dispatcherProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.accountManagementApiProvider = accountManagementApiProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ChangeEmailUseCase get() {
        // Each call reads all four providers at that moment and builds a new use case; nothing is
        // cached here.
        return newInstance(loginManagerProvider.get(), accountManagementApiProvider.get(), errorMessageMapperProvider.get(), dispatcherProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ProfileUpdateUseCaseProvider create(Provider loginManagerProvider, Provider accountManagementApiProvider, Provider errorMessageMapperProvider, Provider dispatcherProvider) {
        return new ProfileUpdateUseCaseProvider(loginManagerProvider, accountManagementApiProvider, errorMessageMapperProvider, dispatcherProvider);
    }

    /**
     * Constructs the use case from values that are already resolved, with no provider involved;
     * get delegates here.
     */
    public static ChangeEmailUseCase newInstance(SessionRepository loginManager, AccountManagementApi accountManagementApi, AdFetcher errorMessageMapper, CoroutineDispatcher dispatcher) {
        return new ChangeEmailUseCase(loginManager, accountManagementApi, errorMessageMapper, dispatcher);
    }
}
