/*
 * Dagger factory for CredentialChangeUseCase: create wraps five providers, and get asks each of
 * them for a value and passes the values to newInstance.
 */
package app.core;

import javax.inject.Provider;

public final class CredentialChangeUseCaseProvider implements dagger.internal.Factory<CredentialChangeUseCase> {
    private final Provider<AccountManagementApiImpl> profileApiProvider;
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<AdFetcher> inputValidatorProvider;
    private final Provider<CredentialStore> credentialStoreProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    /**
     * The raw Provider arguments go into typed fields unchecked; a provider that yields the wrong
     * type is noticed only when get casts its value, as a ClassCastException.
     */
    public CredentialChangeUseCaseProvider(Provider profileApiProvider, Provider loginManagerProvider, Provider inputValidatorProvider, Provider credentialStoreProvider, Provider dispatcherProvider) {
        this.profileApiProvider = profileApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.inputValidatorProvider = inputValidatorProvider;
        this.credentialStoreProvider = credentialStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CredentialChangeUseCase get() {
        // Each get asks all five providers again and builds a new use case, so a dependency is
        // shared between use cases only if its provider returns a shared object.
        return newInstance(profileApiProvider.get(), loginManagerProvider.get(), inputValidatorProvider.get(), credentialStoreProvider.get(), dispatcherProvider.get());
    }

    public static CredentialChangeUseCaseProvider create(Provider profileApiProvider, Provider loginManagerProvider, Provider inputValidatorProvider, Provider credentialStoreProvider, Provider dispatcherProvider) {
        return new CredentialChangeUseCaseProvider(profileApiProvider, loginManagerProvider, inputValidatorProvider, credentialStoreProvider, dispatcherProvider);
    }

    /**
     * Builds the use case directly from ready values, without providers.
     */
    public static CredentialChangeUseCase newInstance(AccountManagementApiImpl profileApi, LoginManagerImpl loginManager, AdFetcher inputValidator, CredentialStore credentialStore, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new CredentialChangeUseCase(profileApi, loginManager, inputValidator, credentialStore, dispatcher);
    }
}
