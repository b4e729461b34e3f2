/*
 * Dagger factory that builds a new WalletStateUseCase on each get, taking the ContactsRepository
 * from the injected provider at that moment. The static create and newInstance build the factory
 * or the use case directly.
 */
package app.core;

import javax.inject.Provider;

public final class WalletStateUseCaseProvider implements dagger.internal.Factory<WalletStateUseCase> {
    private final Provider<ContactsRepository> stateStoreProvider;

    public WalletStateUseCaseProvider(Provider stateStoreProvider) {
        this.stateStoreProvider = stateStoreProvider;
    }

    @Override
    public WalletStateUseCase get() {
        return newInstance(stateStoreProvider.get());
    }

    public static WalletStateUseCaseProvider create(Provider stateStoreProvider) {
        return new WalletStateUseCaseProvider(stateStoreProvider);
    }

    public static WalletStateUseCase newInstance(ContactsRepository stateStore) {
        return new WalletStateUseCase(stateStore);
    }
}
