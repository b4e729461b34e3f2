/*
 * Dagger factory for CredentialCheckUseCase: on each call, get takes the current credential store
 * and dispatcher from their providers and builds a new use case.
 */
package app.core;

import javax.inject.Provider;

public final class CredentialCheckUseCaseProvider implements dagger.internal.Factory<CredentialCheckUseCase> {
    private final Provider<CredentialStore> credentialStoreProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    /**
     * Provider types are unchecked here; a value of the wrong type fails at get.
     */
    public CredentialCheckUseCaseProvider(Provider credentialStoreProvider, Provider dispatcherProvider) {
        this.credentialStoreProvider = credentialStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CredentialCheckUseCase get() {
        return newInstance(credentialStoreProvider.get(), dispatcherProvider.get());
    }

    public static CredentialCheckUseCaseProvider create(Provider credentialStoreProvider, Provider dispatcherProvider) {
        return new CredentialCheckUseCaseProvider(credentialStoreProvider, dispatcherProvider);
    }

    /**
     * Usable without providers; the arguments go to the constructor unchanged.
     */
    public static CredentialCheckUseCase newInstance(CredentialStore credentialStore, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new CredentialCheckUseCase(credentialStore, dispatcher);
    }
}
